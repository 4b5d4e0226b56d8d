/*
 * Hands out one SimpleCache per absolute folder, keeping instances in a map.
 */
package com.bitmovin.player.core.downloads;

import com.bitmovin.media3.datasource.cache.NoOpCacheEvictor;
import com.bitmovin.media3.datasource.cache.SimpleCache;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.HashMap;

public final class SimpleCacheProvider {
    public static final SimpleCacheProvider INSTANCE = new SimpleCacheProvider();
    public static final HashMap<File, SimpleCache> cachesByFile = new HashMap<>();

    /**
     * When no SimpleCache holds the folder, a new one with a NoOpCacheEvictor (nothing evicted) is
     * stored; otherwise the stored one is returned. Synchronizing prevents two callers from both
     * constructing a cache for one folder, which SimpleCache refuses while the folder is locked.
     */
    public final synchronized SimpleCache getCache(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        if (!SimpleCache.isCacheFolderLocked(file)) {
            HashMap<File, SimpleCache> map = cachesByFile;
            File absoluteFile = file.getAbsoluteFile();
            Intrinsics.checkNotNullExpressionValue(absoluteFile, "file.absoluteFile");
            map.put(absoluteFile, new SimpleCache(file, new NoOpCacheEvictor()));
        }
        SimpleCache simpleCache = cachesByFile.get(file.getAbsoluteFile());
        Intrinsics.checkNotNull(simpleCache);
        return simpleCache;
    }

    private SimpleCacheProvider() {
    }
}
