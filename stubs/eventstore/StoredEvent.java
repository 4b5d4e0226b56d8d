package eventstore;

import events.EventDestination;
import events.LoggedEvent;

/** Stand-in: the data-transport library's PersistedEvent (row id, destination, event). */
public final class StoredEvent {
    public final long id;
    public final EventDestination destination;
    public final LoggedEvent event;

    public StoredEvent(long id, EventDestination destination, LoggedEvent event) {
        this.id = id;
        this.destination = destination;
        this.event = event;
    }
}
