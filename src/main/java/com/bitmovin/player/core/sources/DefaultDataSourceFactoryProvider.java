package com.bitmovin.player.core.sources;

import android.content.Context;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DefaultDataSource;
import com.bitmovin.media3.datasource.cache.CacheDataSource;
import com.bitmovin.player.api.offline.OfflineSourceConfig;
import com.bitmovin.player.core.downloads.SimpleCacheProvider;
import com.bitmovin.player.core.playback.PlayerSource;

/**
 * Gives every source the same data source factory: the engine's default data source, which reads
 * http(s), file, asset and content URIs. Downloaded content (an OfflineSourceConfig) is read from its cache folder,
 * with the network only when the config allows it.
 */
public final class DefaultDataSourceFactoryProvider implements DataSourceFactoryProvider {
    public final DataSource.Factory dataSourceFactory;

    public DefaultDataSourceFactoryProvider(Context context) {
        this(new DefaultDataSource.Factory(context));
    }

    public DefaultDataSourceFactoryProvider(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public SourceDataSet createSourceDataSet(PlayerSource source) {
        if (source.getConfig() instanceof OfflineSourceConfig) {
            OfflineSourceConfig config = (OfflineSourceConfig) source.getConfig();
            return new SourceDataSet(new CacheDataSource.Factory()
                    .setCache(SimpleCacheProvider.INSTANCE.getCache(config.cacheDir))
                    .setUpstreamDataSourceFactory(config.restrictToOffline ? null : dataSourceFactory));
        }
        return new SourceDataSet(dataSourceFactory);
    }
}
