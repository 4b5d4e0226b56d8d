package com.bitmovin.player.core.sources;

import com.bitmovin.media3.datasource.DataSource;

/** What the per-format factories of one source are built from: its data source factory. */
public final class SourceDataSet {
    public final DataSource.Factory dataSourceFactory;

    public SourceDataSet(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public DataSource.Factory getDataSourceFactory() {
        return dataSourceFactory;
    }
}
