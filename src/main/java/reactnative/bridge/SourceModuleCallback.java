/*
 * Defers a module call until a view-hierarchy manager is available. run() passes the promise,
 * module, string and manager to PlayerModule.N when kind is 0, and to SourceModule.a for every
 * other kind.
 */
package reactnative.bridge;

import com.bitmovin.player.reactnative.PlayerModule;
import com.bitmovin.player.reactnative.SourceModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import viewhierarchy.ViewHierarchyListener;
import viewhierarchy.ViewHierarchyManager;

public final class SourceModuleCallback implements ViewHierarchyListener {
    // Selects which module call run() makes.
    public final int kind;
    public final Promise promise;
    public final ReactContextBaseJavaModule module;
    public final String message;

    /**
     * The module passed in must match kind, a PlayerModule for 0 and a SourceModule otherwise, or
     * run() fails with ClassCastException.
     */
    public SourceModuleCallback(Promise promise, ReactContextBaseJavaModule reactContextBaseJavaModule, String str, int i) {
        this.kind = i;
        this.promise = promise;
        this.module = reactContextBaseJavaModule;
        this.message = str;
    }

    @Override
    public final void run(ViewHierarchyManager viewHierarchyManager) {
        switch (this.kind) {
            case 0:
                PlayerModule.N(this.promise, (PlayerModule) this.module, this.message, viewHierarchyManager);
                return;
            default:
                SourceModule.a(this.promise, (SourceModule) this.module, this.message, viewHierarchyManager);
                return;
        }
    }
}
