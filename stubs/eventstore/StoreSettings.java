package eventstore;

/** Stand-in: the data-transport library's EventStoreConfig, reduced to the maximum storage size. */
public final class StoreSettings {
    public static final StoreSettings DEFAULT = new StoreSettings(10 * 1024 * 1024);

    public final long maxStorageBytes;

    public StoreSettings(long maxStorageBytes) {
        this.maxStorageBytes = maxStorageBytes;
    }
}
