package metrics;

/** Stand-in: the data-transport library's client-metrics StorageMetrics (current and maximum bytes). */
public final class StorageReport {
    public final long currentBytes;
    public final long maxBytes;

    public StorageReport(long currentBytes, long maxBytes) {
        this.currentBytes = currentBytes;
        this.maxBytes = maxBytes;
    }

    public static final class Builder {
        public long currentBytes;
        public long maxBytes;
    }
}
