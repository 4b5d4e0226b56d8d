/**
 * Stand-in: the media engine's ProgressiveMediaSource: one media item read as one file; its periods are
 * ProgressiveMediaPeriods, and the timeline follows what the period learns (duration, seekable, live).
 */
package com.bitmovin.media3.exoplayer.source;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManagerProvider;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.media3.extractor.ExtractorsFactory;

/**
 * Unlike the library source, this stub never checks that the media item has a local configuration,
 * so a missing one fails only when createPeriod reads its URI.
 */
public class ProgressiveMediaSource extends BaseMediaSource implements ProgressiveMediaPeriod.Listener {
    public static final int DEFAULT_LOADING_CHECK_INTERVAL_BYTES = 1024 * 1024;
    public static final long TIME_UNSET = -9223372036854775807L;

    public final MediaItem mediaItem;
    public final MediaItem.LocalConfiguration localConfiguration;
    public final DataSource.Factory dataSourceFactory;
    public final ProgressiveMediaExtractor.Factory progressiveMediaExtractorFactory;
    public final DrmSessionManager drmSessionManager;
    public final LoadErrorHandlingPolicy loadableLoadErrorHandlingPolicy;
    public final int continueLoadingCheckIntervalBytes;
    public long timelineDurationUs = TIME_UNSET;
    public boolean timelineIsSeekable;
    public boolean timelineIsLive;
    public boolean timelineIsPlaceholder = true;

    public ProgressiveMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory, ProgressiveMediaExtractor.Factory progressiveMediaExtractorFactory,
                                  DrmSessionManager drmSessionManager, LoadErrorHandlingPolicy loadableLoadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        this.mediaItem = mediaItem;
        this.localConfiguration = mediaItem.K;
        this.dataSourceFactory = dataSourceFactory;
        this.progressiveMediaExtractorFactory = progressiveMediaExtractorFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadableLoadErrorHandlingPolicy = loadableLoadErrorHandlingPolicy;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    protected void prepareSourceInternal(TransferListener mediaTransferListener) {
        // The main looper is used when the calling thread has none; the library passes the current
        // looper as it is and requires one.
        drmSessionManager.setPlayer(android.os.Looper.myLooper() != null ? android.os.Looper.myLooper() : android.os.Looper.getMainLooper(), playerId);
        drmSessionManager.prepare();
        notifySourceInfoRefreshed();
    }

    @Override
    protected void releaseSourceInternal() {
        drmSessionManager.release();
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        DataSource dataSource = dataSourceFactory.createDataSource();
        if (mediaTransferListener != null) {
            dataSource.addTransferListener(mediaTransferListener);
        }
        return new ProgressiveMediaPeriod(localConfiguration.uri, dataSource, progressiveMediaExtractorFactory.createProgressiveMediaExtractor(playerId),
                drmSessionManager, createDrmEventDispatcher(id), loadableLoadErrorHandlingPolicy, createEventDispatcher(id), this, allocator,
                localConfiguration.O, continueLoadingCheckIntervalBytes);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        ((ProgressiveMediaPeriod) mediaPeriod).release();
    }

    /** onSourceInfoRefreshed from the period. */
    @Override
    public void F(long durationUs, boolean isSeekable, boolean isLive) {
        durationUs = durationUs == TIME_UNSET ? timelineDurationUs : durationUs;
        if (!timelineIsPlaceholder && timelineDurationUs == durationUs && timelineIsSeekable == isSeekable && timelineIsLive == isLive) {
            return;
        }
        timelineDurationUs = durationUs;
        timelineIsSeekable = isSeekable;
        timelineIsLive = isLive;
        timelineIsPlaceholder = false;
        notifySourceInfoRefreshed();
    }

    private void notifySourceInfoRefreshed() {
        SinglePeriodTimeline timeline = new SinglePeriodTimeline(timelineDurationUs, timelineIsSeekable, false, timelineIsLive, null, mediaItem);
        // Until the period has read the media, the window is a placeholder.
        timeline.isPlaceholder = timelineIsPlaceholder;
        refreshSourceInfo(timeline);
    }

    /** Builds ProgressiveMediaSources. */
    public static class Factory implements MediaSource.Factory {
        public final DataSource.Factory dataSourceFactory;
        public ProgressiveMediaExtractor.Factory progressiveMediaExtractorFactory;
        public DrmSessionManagerProvider drmSessionManagerProvider;
        public LoadErrorHandlingPolicy loadErrorHandlingPolicy;
        public int continueLoadingCheckIntervalBytes;

        public Factory(DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
            this(dataSourceFactory, (ProgressiveMediaExtractor.Factory) playerId -> new BundledExtractorsAdapter(extractorsFactory));
        }

        public Factory(DataSource.Factory dataSourceFactory, ProgressiveMediaExtractor.Factory progressiveMediaExtractorFactory) {
            this.dataSourceFactory = dataSourceFactory;
            this.progressiveMediaExtractorFactory = progressiveMediaExtractorFactory;
            // Items default to DRM_UNSUPPORTED here, while the library's factory defaults to a
            // DefaultDrmSessionManagerProvider, which builds a DRM session manager from each
            // item's DRM configuration.
            this.drmSessionManagerProvider = mediaItem -> DrmSessionManager.DRM_UNSUPPORTED;
            this.loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            this.continueLoadingCheckIntervalBytes = DEFAULT_LOADING_CHECK_INTERVAL_BYTES;
        }

        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            this.drmSessionManagerProvider = drmSessionManagerProvider;
            return this;
        }

        @Override
        public ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
            return new ProgressiveMediaSource(mediaItem, dataSourceFactory, progressiveMediaExtractorFactory, drmSessionManagerProvider.get(mediaItem),
                    loadErrorHandlingPolicy, continueLoadingCheckIntervalBytes);
        }
    }
}
