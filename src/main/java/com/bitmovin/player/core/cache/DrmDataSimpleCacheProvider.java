package com.bitmovin.player.core.cache;

import com.bitmovin.media3.datasource.cache.SimpleCache;
import com.bitmovin.player.core.downloads.SimpleCacheProvider;

import java.io.File;

/**
 * Cache of a content's data folder for the offline DRM licence task. It hands on to the download
 * side's SimpleCacheProvider, so a folder is opened by one SimpleCache only (a second one on a
 * locked folder would fail).
 */
public final class DrmDataSimpleCacheProvider {
    public static final DrmDataSimpleCacheProvider INSTANCE = new DrmDataSimpleCacheProvider();

    private DrmDataSimpleCacheProvider() {
    }

    public final SimpleCache getCache(File file) {
        return SimpleCacheProvider.INSTANCE.getCache(file);
    }
}
