/** Stand-in: the media engine's SsMediaSource: loads the SmoothStreaming manifest and publishes a timeline of its duration; its periods have no tracks. */
package com.bitmovin.media3.exoplayer.smoothstreaming;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.smoothstreaming.manifest.SsManifest;
import com.bitmovin.media3.exoplayer.smoothstreaming.manifest.SsManifestParser;
import com.bitmovin.media3.exoplayer.source.BaseMediaSource;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.SinglePeriodTimeline;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.Loader;
import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;

import java.io.IOException;

public final class SsMediaSource extends BaseMediaSource implements Loader.Callback<ParsingLoadable<SsManifest>> {
    public final MediaItem mediaItem;
    public final DataSource.Factory manifestDataSourceFactory;
    public Loader loader;
    public SsManifest manifest;
    public IOException manifestError;

    public SsMediaSource(MediaItem mediaItem, DataSource.Factory manifestDataSourceFactory) {
        this.mediaItem = mediaItem;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    protected void prepareSourceInternal(TransferListener mediaTransferListener) {
        loader = new Loader("SsMediaSource");
        loader.startLoading(new ParsingLoadable<SsManifest>(manifestDataSourceFactory.createDataSource(), mediaItem.localConfiguration.uri, 4,
                new SsManifestParser()), this, 3);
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
    }

    @Override
    public void onLoadCompleted(ParsingLoadable<SsManifest> loadable, long elapsedRealtimeMs, long loadDurationMs) {
        manifest = loadable.f;
        refreshSourceInfo(new SinglePeriodTimeline(manifest.durationUs, !manifest.isLive, manifest.isLive, manifest.isLive, manifest, mediaItem));
    }

    @Override
    public Loader.LoadErrorAction onLoadError(ParsingLoadable<SsManifest> loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error,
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

    /** Builds SsMediaSources. */
    public static final class Factory implements MediaSource.Factory {
        public final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @Override
        public SsMediaSource createMediaSource(MediaItem mediaItem) {
            return new SsMediaSource(mediaItem, dataSourceFactory);
        }
    }
}
