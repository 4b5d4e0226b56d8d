package scheduling;

import eventstore.DatabaseHelper;

/** Stand-in: the data-transport library's DefaultScheduler (its event store and work scheduler). */
public class EventScheduler {
    public final DatabaseHelper eventStore;
    public final WorkScheduler workScheduler;

    public EventScheduler(DatabaseHelper eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
