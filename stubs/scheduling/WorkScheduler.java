package scheduling;

import events.EventDestination;

/** Stand-in: the data-transport library's WorkScheduler (schedules an upload of a destination's events). */
public interface WorkScheduler {
    void schedule(EventDestination destination, int attemptNumber);
}
