/** Stand-in: the media engine's DashMediaSource: loads the MPD and publishes a timeline of its duration (manifest attached); its periods have no tracks (segments are not rendered). */
package com.bitmovin.media3.exoplayer.dash;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifest;
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifestParser;
import com.bitmovin.media3.exoplayer.source.BaseMediaSource;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.SinglePeriodTimeline;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.Loader;
import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;

import java.io.IOException;

public final class DashMediaSource extends BaseMediaSource implements Loader.Callback<ParsingLoadable<DashManifest>> {
    public final MediaItem mediaItem;
    public final DataSource.Factory manifestDataSourceFactory;
    public final ParsingLoadable.Parser<? extends DashManifest> manifestParser;
    public Loader loader;
    public DashManifest manifest;
    public IOException manifestError;

    public DashMediaSource(MediaItem mediaItem, DataSource.Factory manifestDataSourceFactory, ParsingLoadable.Parser<? extends DashManifest> manifestParser) {
        this.mediaItem = mediaItem;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
        this.manifestParser = manifestParser;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    protected void prepareSourceInternal(TransferListener mediaTransferListener) {
        loader = new Loader("DashMediaSource");
        loader.startLoading(new ParsingLoadable<DashManifest>(manifestDataSourceFactory.createDataSource(), mediaItem.localConfiguration.uri, 4, manifestParser),
                this, 3);
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (manifestError != null) {
            throw manifestError;
        }
    }

    @Override
    protected void releaseSourceInternal() {
        if (loader != null) {
            loader.release();
            loader = null;
        }
        manifest = null;
    }

    @Override
    public void onLoadCompleted(ParsingLoadable<DashManifest> loadable, long elapsedRealtimeMs, long loadDurationMs) {
        manifest = loadable.f;
        long durationUs = manifest.durationMs == DashManifest.TIME_UNSET ? DashManifest.TIME_UNSET : manifest.durationMs * 1000;
        refreshSourceInfo(new SinglePeriodTimeline(durationUs, !manifest.dynamic || durationUs > 0, manifest.dynamic, manifest.dynamic, manifest, mediaItem));
    }

    @Override
    public Loader.LoadErrorAction onLoadError(ParsingLoadable<DashManifest> loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error,
                                              int errorCount) {
        manifestError = error;
        return Loader.DONT_RETRY;
    }

    @Override
    public MediaPeriod createPeriod(MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return new com.bitmovin.media3.exoplayer.source.EmptyMediaPeriod();
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
    }

    /** Builds DashMediaSources. */
    public static final class Factory implements MediaSource.Factory {
        public final DataSource.Factory manifestDataSourceFactory;
        public ParsingLoadable.Parser<? extends DashManifest> manifestParser = new DashManifestParser();

        public Factory(DataSource.Factory dataSourceFactory) {
            this.manifestDataSourceFactory = dataSourceFactory;
        }

        @Override
        public DashMediaSource createMediaSource(MediaItem mediaItem) {
            return new DashMediaSource(mediaItem, manifestDataSourceFactory, manifestParser);
        }
    }
}
