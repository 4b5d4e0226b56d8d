/*
 * Progressive media source and factory that produce CustomProgressiveMediaPeriod instead of the
 * stock period, so progressive loads get the ignorable-error handling.
 * ProgressiveFactory.createMediaSource resolves the DRM session manager for the item and builds
 * the source. createPeriod then assembles a period from the source's stored factories, policy and
 * local configuration, and tags HTTP requests as progressive media when the data source factory
 * supports it.
 */
package com.bitmovin.player.core.source;

import android.net.Uri;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.source.ProgressiveMediaExtractor;
import com.bitmovin.media3.exoplayer.source.ProgressiveMediaSource;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.media3.extractor.DefaultExtractorsFactory;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.core.upstream.HttpDataSourceFactory;

public final class CustomProgressiveMediaSource extends ProgressiveMediaSource {
    @Override // com.bitmovin.media3.exoplayer.source.ProgressiveMediaSource, com.bitmovin.media3.exoplayer.source.MediaSource
    public MediaPeriod createPeriod(MediaSource.MediaPeriodId mediaPeriodId, Allocator allocator, long startPositionUs) {
        DataSource.Factory dataSourceFactory = this.dataSourceFactory;
        // When the factory is the player's HttpDataSourceFactory, the data source is created with
        // HttpRequestType.MediaProgressive so requests carry that type. Any other factory falls
        // back to the plain no-argument createDataSource.
        DataSource dataSource = dataSourceFactory instanceof HttpDataSourceFactory ? ((HttpDataSourceFactory) dataSourceFactory).createDataSource(HttpRequestType.MediaProgressive) : dataSourceFactory.createDataSource();
        TransferListener transferListener = this.mediaTransferListener;
        // The stored transfer listener may be null, and then the data source is created without
        // one.
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        }
        Uri uri = this.localConfiguration.uri;
        ProgressiveMediaExtractor.Factory factory = this.progressiveMediaExtractorFactory;
        PlayerId playerId = this.playerId;
        Assertions.g(playerId);
        ProgressiveMediaExtractor progressiveMediaExtractor = factory.createProgressiveMediaExtractor(playerId);
        DrmSessionManager drmSessionManager = this.drmSessionManager;
        DrmSessionEventListener.EventDispatcher drmEventDispatcher = createDrmEventDispatcher(mediaPeriodId);
        LoadErrorHandlingPolicy loadErrorHandlingPolicy = this.loadableLoadErrorHandlingPolicy;
        MediaSourceEventListener.EventDispatcher eventDispatcher = createEventDispatcher(mediaPeriodId);
        // The local configuration's O field is handed to the period in the custom cache key
        // position.
        String customCacheKey = this.localConfiguration.O;
        int continueLoadingCheckIntervalBytes = this.continueLoadingCheckIntervalBytes;
        // The source itself is passed as the period's listener, so the period's source-info
        // updates, such as duration and seekability, come back to this source.
        return new CustomProgressiveMediaPeriod(uri, dataSource, progressiveMediaExtractor, drmSessionManager, drmEventDispatcher, loadErrorHandlingPolicy, eventDispatcher, this, allocator, customCacheKey, continueLoadingCheckIntervalBytes);
    }

    public CustomProgressiveMediaSource(MediaItem mediaItem, DataSource.Factory factory, ProgressiveMediaExtractor.Factory factory2, DrmSessionManager drmSessionManager, LoadErrorHandlingPolicy loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        super(mediaItem, factory, factory2, drmSessionManager, loadErrorHandlingPolicy, continueLoadingCheckIntervalBytes);
    }

    /**
     * Factory preset with DefaultExtractorsFactory. Its only change from the stock factory is the
     * concrete source class that createMediaSource returns.
     */
    public static class ProgressiveFactory extends ProgressiveMediaSource.Factory {
        @Override // com.bitmovin.media3.exoplayer.source.ProgressiveMediaSource.Factory, com.bitmovin.media3.exoplayer.source.MediaSource.Factory
        public ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
            DataSource.Factory dataSourceFactory = this.dataSourceFactory;
            ProgressiveMediaExtractor.Factory progressiveMediaExtractorFactory = this.progressiveMediaExtractorFactory;
            // The DRM session manager is fetched from the provider for each MediaItem at creation
            // time, so each source gets the manager chosen for its item.
            DrmSessionManager drmSessionManager = this.drmSessionManagerProvider.get(mediaItem);
            LoadErrorHandlingPolicy loadErrorHandlingPolicy = this.loadErrorHandlingPolicy;
            int continueLoadingCheckIntervalBytes = this.continueLoadingCheckIntervalBytes;
            return new CustomProgressiveMediaSource(mediaItem, dataSourceFactory, progressiveMediaExtractorFactory, drmSessionManager, loadErrorHandlingPolicy, continueLoadingCheckIntervalBytes);
        }

        /**
         * Only the data source factory is supplied, and extractor selection always uses a new
         * DefaultExtractorsFactory.
         */
        public ProgressiveFactory(DataSource.Factory dataSourceFactory) {
            super(dataSourceFactory, new DefaultExtractorsFactory());
        }
    }
}
