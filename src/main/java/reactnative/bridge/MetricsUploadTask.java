/*
 * Its fields change type with the interface in use. run() forwards a promise, a player module and
 * a string to PlayerModule.f. execute() saves a logged event for a destination in the scheduler's
 * event store, then asks the work scheduler to schedule that destination, and returns null.
 */
package reactnative.bridge;

import com.bitmovin.player.reactnative.PlayerModule;
import com.facebook.react.bridge.Promise;

import events.EventDestination;
import events.LoggedEvent;

import guard.LockGuard.ExecutionCallable;

import scheduling.EventScheduler;

import viewhierarchy.ViewHierarchyListener;
import viewhierarchy.ViewHierarchyManager;

public final class MetricsUploadTask implements ViewHierarchyListener, ExecutionCallable {
    public final Object handler;
    public final Object module;
    public final Object trackingData;

    public MetricsUploadTask(Object obj, Object obj2, Object obj3) {
        this.handler = obj;
        this.module = obj2;
        this.trackingData = obj3;
    }

    @Override
    public final void run(ViewHierarchyManager viewHierarchyManager) {
        PlayerModule.f((Promise) this.handler, (PlayerModule) this.module, (String) this.trackingData, viewHierarchyManager);
    }

    @Override
    public final Object execute() {
        EventScheduler scheduler = (EventScheduler) this.handler;
        EventDestination destination = (EventDestination) this.module;
        LoggedEvent event = (LoggedEvent) this.trackingData;
        // Persisting happens before scheduling, so the event is already stored when the
        // destination is scheduled.
        scheduler.eventStore.persist(destination, event);
        scheduler.workScheduler.schedule(destination, 1);
        return null;
    }
}
