/*
 * Creates one engine media source factory per format from a SourceDataSet, a new instance on every
 * call, each loading through the set's dataSourceFactory. Factories built from one set therefore
 * share that data source factory, including the cache-backed one DefaultDataSourceFactoryProvider
 * gives offline sources, while a setting made on one returned factory does not reach another.
 */
package com.bitmovin.player.core.sources;

import com.bitmovin.media3.exoplayer.dash.DashMediaSource;
import com.bitmovin.media3.exoplayer.hls.HlsMediaSource;
import com.bitmovin.media3.exoplayer.smoothstreaming.SsMediaSource;
import com.bitmovin.player.core.media.ProgressiveSource;

/** Builds a new factory of the engine for each format, loading through the set's data source factory. */
public final class DefaultMediaSourceFactories implements MediaSourceFactories {
    @Override
    public ProgressiveSource.ProgressiveFactory createSourceFactory(SourceDataSet sourceDataSet) {
        return new ProgressiveSource.ProgressiveFactory(sourceDataSet.dataSourceFactory);
    }

    @Override
    public DashMediaSource.Factory createDashFactory(SourceDataSet sourceDataSet) {
        return new DashMediaSource.Factory(sourceDataSet.dataSourceFactory);
    }

    @Override
    public HlsMediaSource.Factory createHlsFactory(SourceDataSet sourceDataSet) {
        return new HlsMediaSource.Factory(sourceDataSet.dataSourceFactory);
    }

    @Override
    public SsMediaSource.Factory createSsFactory(SourceDataSet sourceDataSet) {
        return new SsMediaSource.Factory(sourceDataSet.dataSourceFactory);
    }
}
