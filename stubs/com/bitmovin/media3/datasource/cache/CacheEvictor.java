package com.bitmovin.media3.datasource.cache;

/** Stand-in: media engine interface com.bitmovin.media3.datasource.cache.CacheEvictor (decides what a cache drops). */
public interface CacheEvictor {
    boolean requiresCacheSpanTouches();

    void onCacheInitialized();

    void onStartFile(Cache cache, String key, long position, long length);
}
