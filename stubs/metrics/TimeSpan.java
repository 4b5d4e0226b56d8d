package metrics;

/** Stand-in: the data-transport library's client-metrics TimeWindow (start and end in ms). */
public final class TimeSpan {
    public final long startMs;
    public final long endMs;

    public TimeSpan(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
