/*
 * Defers one of two module calls until run() receives a view-hierarchy manager; the constructor
 * used fixes which call is made.
 */
package reactnative.bridge;

import com.bitmovin.player.reactnative.BitmovinCastManagerModule;
import com.bitmovin.player.reactnative.PlayerModule;
import com.facebook.react.bridge.Promise;

import viewhierarchy.ViewHierarchyListener;
import viewhierarchy.ViewHierarchyManager;

public final class PromiseCallback implements ViewHierarchyListener {
    // Selects which of the two wrapped calls run() makes.
    public final int kind;
    public final Promise promise;
    public final Object target;
    public final String command;

    /**
     * Sets kind 0, so run() calls BitmovinCastManagerModule.b with both strings and the promise;
     * target holds the second string.
     */
    public PromiseCallback(String str, String str2, Promise promise) {
        this.kind = 0;
        this.command = str;
        this.target = str2;
        this.promise = promise;
    }

    @Override
    public final void run(ViewHierarchyManager viewHierarchyManager) {
        switch (this.kind) {
            case 0:
                BitmovinCastManagerModule.b(this.command, (String) this.target, this.promise, viewHierarchyManager);
                return;
            default:
                PlayerModule.G(this.promise, (PlayerModule) this.target, this.command, viewHierarchyManager);
                return;
        }
    }

    /**
     * Sets kind 1, so run() calls PlayerModule.G with the promise, this player module as target,
     * and the command string.
     */
    public PromiseCallback(Promise promise, PlayerModule playerModule, String str) {
        this.kind = 1;
        this.promise = promise;
        this.target = playerModule;
        this.command = str;
    }
}
