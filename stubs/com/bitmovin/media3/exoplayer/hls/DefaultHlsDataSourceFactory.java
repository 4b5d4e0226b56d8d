/** Stand-in: the media engine's DefaultHlsDataSourceFactory: one DataSource.Factory for every data type. */
package com.bitmovin.media3.exoplayer.hls;

import com.bitmovin.media3.datasource.DataSource;

public final class DefaultHlsDataSourceFactory implements HlsDataSourceFactory {
    public final DataSource.Factory dataSourceFactory;

    public DefaultHlsDataSourceFactory(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public DataSource a(int dataType) {
        return dataSourceFactory.createDataSource();
    }
}
