package ads;

/**
 * Stand-in: the analytics/ads SDK's flag-values object that its per-flag suppliers read. A plain stand-in
 * (the service is not rebuilt): it answers with the values it was made with.
 */
public class BaseProvider {
    private final long maxCacheSize;
    private final Object flags;
    private final Object settings;

    public BaseProvider(long maxCacheSize, Object flags, Object settings) {
        this.maxCacheSize = maxCacheSize;
        this.flags = flags;
        this.settings = settings;
    }

    public long getMaxCacheSize() {
        return maxCacheSize;
    }

    public Object getFlags() {
        return flags;
    }

    public Object getSettings() {
        return settings;
    }
}
