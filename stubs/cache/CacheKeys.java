package cache;

/** Stand-in: the media engine's cache-key defaults that its CacheKeyFactory lambdas read (0 = none). */
public final class CacheKeys {
    public static final int FLAGS = 0;

    private CacheKeys() {
    }
}
