/*
 * Gives each holder its own UriByteCache, created with an initial capacity of five.
 */
package app.hls;

public final class ByteCacheHolder {
    public final UriByteCache cache;

    {
        // MAX_ENTRIES is a compile-time constant, so it already reads 4 here even though it is
        // declared below; 4 + 1 = 5.
        cache = new UriByteCache(ByteCacheHolder.MAX_ENTRIES + 1);
    }

    private static final int MAX_ENTRIES = 4;
}
