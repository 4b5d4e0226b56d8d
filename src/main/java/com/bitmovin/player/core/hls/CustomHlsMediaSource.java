/*
 * Makes HLS playback use the custom period. Factory.b builds a CustomHlsMediaSource from a
 * MediaItem and the factory's settings, and the source's i creates a new CustomHlsMediaPeriod for
 * every period it is asked for. Through that period, each track's chunk loads get a per-track data
 * type and the error-handling sample stream wrapper. Both constructors only forward to their
 * media3 superclasses.
 */
package com.bitmovin.player.core.hls;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.hls.HlsDataSourceFactory;
import com.bitmovin.media3.exoplayer.hls.HlsExtractorFactory;
import com.bitmovin.media3.exoplayer.hls.HlsMediaSource;
import com.bitmovin.media3.exoplayer.hls.playlist.FilteringHlsPlaylistParserFactory;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoaderFactory;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.CmcdConfiguration;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.util.List;

public final class CustomHlsMediaSource extends HlsMediaSource {

    /**
     * Overrides only b; the constructor hands the data source factory straight to
     * HlsMediaSource.Factory.
     */
    public static final class Factory extends HlsMediaSource.Factory {
        @Override
        public HlsMediaSource b(MediaItem mediaItem) {
            MediaItem.LocalConfiguration localConfiguration = mediaItem.K;
            // A MediaItem without local configuration cannot be built; it falls through to the
            // IllegalStateException below.
            if (localConfiguration != null) {
                List<StreamKey> streamKeys = localConfiguration.N;

                var playlistParserFactory = this.c;
                // Only a non-empty stream key list wraps the parser factory. With an empty list,
                // the value of c is used as is.
                if (!streamKeys.isEmpty()) {
                    playlistParserFactory = new FilteringHlsPlaylistParserFactory(playlistParserFactory, streamKeys);
                }

                CmcdConfiguration.Factory factory = this.f;
                // With no CMCD factory set in f, the source gets a null configuration.
                var configuration = factory != null ? factory.a() : null;

                HlsDataSourceFactory dataSourceFactory = this.a;

                var hlsExtractorFactory = this.b;

                var compositeSequenceableLoaderFactory = this.e;

                var drmSessionManager = this.g.b(mediaItem);

                var loadErrorHandlingPolicy = this.h;

                // The tracker is created from the same data source factory and the possibly
                // filtered parser factory chosen above.
                var hlsPlaylistTracker = d.a(dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory);

                long elapsedRealtimeOffsetMs = this.k;

                boolean allowChunklessPreparation = this.i;

                int useSessionKeys = this.j;

                // Arguments go in the order of the constructor below, which passes them unchanged
                // to HlsMediaSource.
                return new CustomHlsMediaSource(mediaItem, dataSourceFactory, hlsExtractorFactory, compositeSequenceableLoaderFactory, configuration, drmSessionManager, loadErrorHandlingPolicy, hlsPlaylistTracker, elapsedRealtimeOffsetMs, allowChunklessPreparation, useSessionKeys);
            } else {
                throw new IllegalStateException("Required value was null.".toString());
            }
        }

        public Factory(HlsDataSourceFactory hlsDataSourceFactory) {
            super(hlsDataSourceFactory);
        }
    }

    @Override
    public MediaPeriod i(MediaSource.MediaPeriodId mediaPeriodId, Allocator allocator, long startPositionUs) {
        MediaSourceEventListener.EventDispatcher mediaSourceEventDispatcher = U(mediaPeriodId);
        DrmSessionEventListener.EventDispatcher drmEventDispatcher = S(mediaPeriodId);

        HlsExtractorFactory extractorFactory = Q;

        var playlistTracker = this.a0;

        var dataSourceFactory = S;

        var transferListener = this.f0;

        var configuration = U;

        var sessionManager = V;

        var loadErrorHandlingPolicy = W;

        var compositeSequenceableLoaderFactory = T;

        var useSessionKeys = X;
        var allowChunklessPreparation = Y;
        var includeAllReferencedSegments = Z;

        PlayerId playerId = P;
        Assertions.g(playerId);

        long timestampAdjusterTimeoutMs = this.d0;
        // The value read from d0 becomes the last constructor argument, which CustomHlsMediaPeriod
        // passes on unchanged.
        return new CustomHlsMediaPeriod(extractorFactory, playlistTracker, dataSourceFactory, transferListener, configuration, sessionManager, drmEventDispatcher, loadErrorHandlingPolicy, mediaSourceEventDispatcher, allocator, compositeSequenceableLoaderFactory, useSessionKeys, allowChunklessPreparation, includeAllReferencedSegments, playerId, timestampAdjusterTimeoutMs);
    }

    public CustomHlsMediaSource(MediaItem mediaItem, HlsDataSourceFactory dataSourceFactory, HlsExtractorFactory extractorFactory, CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory, CmcdConfiguration cmcdConfiguration, DrmSessionManager drmSessionManager, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistTracker playlistTracker, long elapsedRealtimeOffsetMs, boolean allowChunklessPreparation, int metadataType) {
        super(mediaItem, dataSourceFactory, extractorFactory, compositeSequenceableLoaderFactory, cmcdConfiguration, drmSessionManager, loadErrorHandlingPolicy, playlistTracker, elapsedRealtimeOffsetMs, allowChunklessPreparation, metadataType);
    }
}
