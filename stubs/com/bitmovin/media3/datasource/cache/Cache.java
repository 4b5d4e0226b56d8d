package com.bitmovin.media3.datasource.cache;

import java.io.File;
import java.io.IOException;
import java.util.Set;

/**
 * Stand-in: media engine interface com.bitmovin.media3.datasource.cache.Cache (whole resources stored under a key;
 * j = removeResource).
 */
public interface Cache {
    /** The file holding the complete resource for key, or null if none is cached. */
    File getCachedFile(String key);

    /** A temporary file to write the resource for key into; commitFile makes it the cached copy. */
    File startFile(String key) throws IOException;

    void commitFile(String key, File file) throws IOException;

    /** removeResource. */
    void j(String key);

    default void removeResource(String key) { j(key); }

    Set<String> getKeys();

    long getCacheSpace();

    void release();
}
