package upload;

import delivery.DeliveryContext;

/** Stand-in: the data-transport library's WorkInitializer: its store's active contexts and the upload scheduler. */
public class UploadInitializer {
    /** The event store as far as read: the contexts that still have events. */
    public interface ContextStore {
        Iterable<DeliveryContext> loadActiveContexts();
    }

    /** The WorkScheduler: schedules an upload of a context (attempt number). */
    public interface Scheduler {
        void schedule(DeliveryContext context, int attemptNumber);
    }

    public final ContextStore eventStore;
    public final Scheduler scheduler;

    public UploadInitializer(ContextStore eventStore, Scheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
