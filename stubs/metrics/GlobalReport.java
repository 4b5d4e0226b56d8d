package metrics;

/** Stand-in: the data-transport library's client-metrics GlobalMetrics (the storage metrics). */
public final class GlobalReport {
    public final StorageReport storage;

    public GlobalReport(StorageReport storage) {
        this.storage = storage;
    }

    public static final class Builder {
        public StorageReport storage;
    }
}
