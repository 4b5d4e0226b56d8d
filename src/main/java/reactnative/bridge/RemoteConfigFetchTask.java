/*
 * As a view-hierarchy listener it forwards a promise, a player module and a string to
 * PlayerModule.a. As a task continuation it decides whether freshly fetched configuration should
 * become active. It compares the fetched container with the active one, then either stores it as
 * activated and continues with an ActivationContinuation, or returns a task completed with false.
 */
package reactnative.bridge;

import activation.ActivationContinuation;

import com.bitmovin.player.reactnative.PlayerModule;
import com.facebook.react.bridge.Promise;
import com.google.firebase.remoteconfig.internal.b_2;

import config.TaskFactory;

import tasks.DispatchListener;
import tasks.Task;
import tasks.TaskResults;

import viewhierarchy.ViewHierarchyListener;
import viewhierarchy.ViewHierarchyManager;

public final class RemoteConfigFetchTask implements ViewHierarchyListener, DispatchListener {
    public final Object promise;
    public final Object module;
    public final Object argument;

    public RemoteConfigFetchTask(Object obj, Object obj2, Object obj3) {
        this.promise = obj;
        this.module = obj2;
        this.argument = obj3;
    }

    @Override
    public final void run(ViewHierarchyManager viewHierarchyManager) {
        PlayerModule.a((Promise) this.promise, (PlayerModule) this.module, (String) this.argument, viewHierarchyManager);
    }

    @Override
    public final Object then(Task task) {
        TaskFactory factory = (TaskFactory) this.promise;
        Task fetchedTask = (Task) this.module;
        Task activeTask = (Task) this.argument;
        Task result;
        // A failed fetch or a null result yields false and leaves the activated store untouched.
        if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
            b_2 fetched = (b_2) fetchedTask.getResult();
            // If reading the active config failed, or it is null, the fetched values are activated
            // without any comparison.
            if (activeTask.isSuccessful()) {
                b_2 active = (b_2) activeTask.getResult();
                // Nothing to activate when the fetched values are the ones already active.
                if (active != null && fetched.c.equals(active.c)) {
                    return TaskResults.forValue(Boolean.FALSE);
                }
            }
            result = factory.activatedConfigs.put(fetched).onSuccessTask(factory.executor, new ActivationContinuation(factory));
        } else {
            result = TaskResults.forValue(Boolean.FALSE);
        }
        return result;
    }
}
