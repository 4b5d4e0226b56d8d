package events;

/** Stand-in: the data-transport library's TransportContext (backend name and priority of events). */
public final class EventDestination {
    /**
     * Unlike TransportContext, this holds no extras bytes, and its priority is a plain int rather
     * than a Priority value.
     */
    public final String backendName;
    public final int priority;

    public EventDestination(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EventDestination && ((EventDestination) o).backendName.equals(backendName)
                && ((EventDestination) o).priority == priority;
    }

    @Override
    public int hashCode() {
        return backendName.hashCode() * 31 + priority;
    }
}
