package com.bitmovin.media3.datasource.cache;

/** Stand-in: media engine class com.bitmovin.media3.datasource.cache.NoOpCacheEvictor (never drops anything). */
public final class NoOpCacheEvictor implements CacheEvictor {
    public NoOpCacheEvictor() {}

    @Override public boolean requiresCacheSpanTouches() { return false; }

    @Override public void onCacheInitialized() {}

    @Override public void onStartFile(Cache cache, String key, long position, long length) {}
}
