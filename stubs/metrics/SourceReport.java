package metrics;

import java.util.List;

/** Stand-in: the data-transport library's client-metrics LogSourceMetrics (dropped events of one source). */
public final class SourceReport {
    public final String sourceName;
    public final List<DroppedEvent> droppedEvents;

    public SourceReport(String sourceName, List<DroppedEvent> droppedEvents) {
        this.sourceName = sourceName;
        this.droppedEvents = droppedEvents;
    }

    public static final class Builder {
        public String sourceName;
        public List droppedEvents;
    }
}
