/*
 * Holds two untyped values and serves two unrelated callbacks that cast them differently. As a
 * view-hierarchy listener it passes cast manager options, a promise and the manager to
 * BitmovinCastManagerModule.d. As a task continuation it passes the finished task, a zero and a
 * map to c on a remote config handler.
 */
package reactnative.bridge;

import com.bitmovin.player.reactnative.BitmovinCastManagerModule;
import com.bitmovin.player.reactnative.BitmovinCastManagerOptions;
import com.facebook.react.bridge.Promise;
import com.google.firebase.remoteconfig.internal.c_2;

import tasks.DispatchListener;
import tasks.Task;

import viewhierarchy.ViewHierarchyListener;
import viewhierarchy.ViewHierarchyManager;

import java.util.Map;

public final class CastOptionsCallback implements ViewHierarchyListener, DispatchListener {
    /**
     * The field types depend on which callback is used, so pairing values with the wrong callback
     * fails with ClassCastException.
     */
    public final Object castOptions;
    public final Object argument;

    public CastOptionsCallback(Object obj, Object obj2) {
        this.castOptions = obj;
        this.argument = obj2;
    }

    @Override
    public final void run(ViewHierarchyManager viewHierarchyManager) {
        BitmovinCastManagerModule.d((BitmovinCastManagerOptions) this.castOptions, (Promise) this.argument, viewHierarchyManager);
    }

    @Override
    public final Object then(Task task) {
        c_2 fetchHandler = (c_2) this.castOptions;
        Map map = (Map) this.argument;
        return fetchHandler.c(task, 0L, map);
    }
}
