package com.bitmovin.media3.datasource.cache;

import com.bitmovin.media3.datasource.DataSpec;

/** Stand-in: media engine interface com.bitmovin.media3.datasource.cache.CacheKeyFactory (f is the letter name of buildCacheKey; implementors write one of the two). */
public interface CacheKeyFactory {
    /** The default: the spec's key, else its URI. */
    CacheKeyFactory DEFAULT = new CacheKeyFactory() {
        @Override public String buildCacheKey(DataSpec dataSpec) {
            return dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
        }
    };

    default String buildCacheKey(DataSpec dataSpec) { return f(dataSpec); }

    default String f(DataSpec dataSpec) { return buildCacheKey(dataSpec); }
}
