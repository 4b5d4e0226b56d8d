package com.bitmovin.player.core.sources;

import android.content.Context;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DefaultDataSource;
import com.bitmovin.player.core.playback.PlayerSource;

/**
 * Gives every source the same data source factory: the engine's default data source, which reads
 * http(s), file, asset and content URIs.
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
        return new SourceDataSet(dataSourceFactory);
    }
}
