package cachekeys;

import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.cache.CacheKeyFactory;

import functions.Function1;

/** Cache keys of offline content from its resource identifier mapping (data spec -> key). */
public final class MappingCacheKeyFactory implements CacheKeyFactory {
    public final Function1<DataSpec, String> keyMapper;

    public MappingCacheKeyFactory(Function1<DataSpec, String> keyMapper) {
        this.keyMapper = keyMapper;
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        return keyMapper.invoke(dataSpec);
    }
}
