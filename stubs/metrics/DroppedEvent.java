package metrics;

/** Stand-in: the data-transport library's client-metrics LogEventDropped (a count and its reason). */
public final class DroppedEvent {
    public enum Reason {
        REASON_UNKNOWN,
        MESSAGE_TOO_OLD,
        CACHE_FULL,
        PAYLOAD_TOO_BIG,
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD,
        SERVER_ERROR
    }

    public final long count;
    public final Reason reason;

    public DroppedEvent(long count, Reason reason) {
        this.count = count;
        this.reason = reason;
    }

    /**
     * This builder has fields only and no setters or build(), unlike the library's builder.
     */
    public static final class Builder {
        public long count;
        public Reason reason;
    }
}
