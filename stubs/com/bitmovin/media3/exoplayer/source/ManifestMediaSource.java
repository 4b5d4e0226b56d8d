/** Stand-in part: the shared body of the media engine's manifest-driven sources (DASH, SmoothStreaming): loads the manifest and publishes a timeline built from it; periods have no tracks. */
package com.bitmovin.media3.exoplayer.source;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.Loader;
import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;

import java.io.IOException;

public abstract class ManifestMediaSource<M> extends BaseMediaSource implements Loader.Callback<ParsingLoadable<M>> {
    public final MediaItem mediaItem;
    public final DataSource.Factory manifestDataSourceFactory;
    public final ParsingLoadable.Parser<? extends M> manifestParser;
    public Loader loader;
    public M manifest;
    public IOException manifestError;

    protected ManifestMediaSource(MediaItem mediaItem, DataSource.Factory manifestDataSourceFactory, ParsingLoadable.Parser<? extends M> manifestParser) {
        this.mediaItem = mediaItem;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
        this.manifestParser = manifestParser;
    }

    /** The timeline that the loaded manifest describes. */
    protected abstract com.bitmovin.media3.common.Timeline timelineOf(M manifest);

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    protected void prepareSourceInternal(TransferListener mediaTransferListener) {
        loader = new Loader(getClass().getSimpleName());
        loader.startLoading(new ParsingLoadable<M>(manifestDataSourceFactory.createDataSource(), mediaItem.localConfiguration.uri, 4, manifestParser),
                this, 3);
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (manifestError != null) {
            throw manifestError;
        }
        if (loader != null) {
            loader.maybeThrowError();
        }
    }

    @Override
    protected void releaseSourceInternal() {
        if (loader != null) {
            loader.release();
            loader = null;
        }
        manifest = null;
        manifestError = null;
    }

    @Override
    public void onLoadCompleted(ParsingLoadable<M> loadable, long elapsedRealtimeMs, long loadDurationMs) {
        manifest = loadable.f;
        refreshSourceInfo(timelineOf(manifest));
    }

    @Override
    public Loader.LoadErrorAction onLoadError(ParsingLoadable<M> loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error,
                                              int errorCount) {
        manifestError = error;
        // Any manifest load error fails at once here, while the engine's DASH and SmoothStreaming
        // sources retry as their load-error handling policy allows.
        return Loader.DONT_RETRY;
    }

    @Override
    public MediaPeriod createPeriod(MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
        // Periods come without tracks, unlike the engine's manifest sources, whose periods expose
        // the manifest's tracks.
        return new EmptyMediaPeriod();
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
    }
}
