/**
 * Stand-in: the media engine's HlsMediaSource: starts the playlist tracker and publishes a timeline from the primary
 * media playlist (duration = sum of its segments, live while it has no end tag, a live window follows the reloaded
 * playlist; the manifest is an HlsManifest).
 * Fork letters: Q extractor factory, S data source factory, T composite loader factory, U cmcd configuration,
 * V drm session manager, W load error policy, X allowChunklessPreparation, Y metadata type, Z useSessionKeys,
 * a0 playlist tracker, d0 timestamp adjuster timeout, f0 transfer listener, P player id; i(...) = createPeriod.
 */
package com.bitmovin.media3.exoplayer.hls;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManagerProvider;
import com.bitmovin.media3.exoplayer.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.bitmovin.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import com.bitmovin.media3.exoplayer.source.BaseMediaSource;
import com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoaderFactory;
import com.bitmovin.media3.exoplayer.source.DefaultCompositeSequenceableLoaderFactory;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.SinglePeriodTimeline;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.CmcdConfiguration;
import com.bitmovin.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;

public class HlsMediaSource extends BaseMediaSource implements HlsPlaylistTracker.PrimaryPlaylistListener {
    public final MediaItem mediaItem;
    public final MediaItem.LocalConfiguration localConfiguration;
    public final HlsExtractorFactory Q;
    public final HlsDataSourceFactory S;
    public final CompositeSequenceableLoaderFactory T;
    public final CmcdConfiguration U;
    public final DrmSessionManager V;
    public final LoadErrorHandlingPolicy W;
    public final boolean X;
    public final int Y;
    public final boolean Z;
    public final HlsPlaylistTracker a0;
    public final long elapsedRealTimeOffsetMs;
    public final long d0;
    public TransferListener f0;
    public PlayerId P;
    /** The first live playlist's start time: where the period starts. */
    private long initialStartTimeUs = -9223372036854775807L;

    public HlsMediaSource(MediaItem mediaItem, HlsDataSourceFactory dataSourceFactory, HlsExtractorFactory extractorFactory,
                          CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory, CmcdConfiguration cmcdConfiguration,
                          DrmSessionManager drmSessionManager, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistTracker playlistTracker,
                          long elapsedRealTimeOffsetMs, boolean allowChunklessPreparation, int metadataType) {
        this.mediaItem = mediaItem;
        this.localConfiguration = mediaItem.localConfiguration;
        this.S = dataSourceFactory;
        this.Q = extractorFactory;
        this.T = compositeSequenceableLoaderFactory;
        this.U = cmcdConfiguration;
        this.V = drmSessionManager;
        this.W = loadErrorHandlingPolicy;
        this.a0 = playlistTracker;
        this.elapsedRealTimeOffsetMs = elapsedRealTimeOffsetMs;
        this.X = allowChunklessPreparation;
        this.Y = metadataType;
        this.Z = false;
        this.d0 = 0;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    protected void prepareSourceInternal(TransferListener mediaTransferListener) {
        this.f0 = mediaTransferListener;
        this.P = playerId;
        android.os.Looper looper = android.os.Looper.myLooper() != null ? android.os.Looper.myLooper() : android.os.Looper.getMainLooper();
        V.setPlayer(looper, playerId);
        V.prepare();
        a0.start(localConfiguration.uri, U(null), this);
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        a0.maybeThrowPrimaryPlaylistRefreshError();
    }

    @Override
    protected void releaseSourceInternal() {
        initialStartTimeUs = -9223372036854775807L;
        a0.stop();
        V.release();
    }

    @Override
    public MediaPeriod createPeriod(MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return i(id, allocator, startPositionUs);
    }

    /** createPeriod. */
    public MediaPeriod i(MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return new HlsMediaPeriod(Q, a0, S, f0, U, V, S(id), W, U(id), allocator, T, X, Y, Z, P, d0);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        ((HlsMediaPeriod) mediaPeriod).release();
    }

    /**
     * A new primary playlist: the timeline becomes its duration, live while it has no end tag; with program date
     * times, its window starts at the first segment's date. A live window is dynamic and lies as far into the period
     * as the playlist started after the first one; its default position is the start of the segment at the
     * playlist's start offset, else its hold-back or three target durations before its end.
     */
    @Override
    public void onPrimaryPlaylistRefreshed(HlsMediaPlaylist mediaPlaylist) {
        HlsManifest manifest = new HlsManifest(a0.getMultivariantPlaylist(), mediaPlaylist);
        boolean isLive = !mediaPlaylist.hasEndTag;
        SinglePeriodTimeline timeline = new SinglePeriodTimeline(mediaPlaylist.durationUs, !isLive || mediaPlaylist.durationUs > 0, isLive, isLive, manifest, mediaItem);
        if (mediaPlaylist.hasProgramDateTime) {
            timeline.windowStartTimeMs = mediaPlaylist.startTimeUs / 1000;
        }
        if (isLive) {
            initialStartTimeUs = initialStartTimeUs == -9223372036854775807L ? mediaPlaylist.startTimeUs : initialStartTimeUs;
            long unset = -9223372036854775807L;
            HlsMediaPlaylist.ServerControl control = mediaPlaylist.v;
            long liveOffsetUs = mediaPlaylist.e != unset ? mediaPlaylist.durationUs - mediaPlaylist.e
                    : control != null && control.d != unset && mediaPlaylist.n != unset ? control.d
                    : control != null && control.c != unset ? control.c : 3 * mediaPlaylist.m;
            for (HlsMediaPlaylist.Segment segment : mediaPlaylist.segments) {
                if (segment.relativeStartTimeUs <= mediaPlaylist.durationUs - liveOffsetUs) {
                    timeline.defaultPositionUs = segment.relativeStartTimeUs;
                }
            }
            timeline.windowPositionInPeriodUs = mediaPlaylist.startTimeUs - initialStartTimeUs;
        }
        refreshSourceInfo(timeline);
    }

    /**
     * Builds HlsMediaSources. Fields: a data source factory, b extractor factory, c playlist parser factory,
     * d tracker factory, e composite loader factory, f cmcd factory, g drm provider, h load error policy,
     * i allowChunklessPreparation, j metadata type, k elapsedRealtimeOffsetMs; b(item) = createMediaSource.
     */
    public static class Factory implements MediaSource.Factory {
        public HlsDataSourceFactory a;
        public HlsExtractorFactory b = HlsExtractorFactory.DEFAULT;
        public HlsPlaylistParserFactory c = new DefaultHlsPlaylistParserFactory();
        public HlsPlaylistTracker.Factory d = DefaultHlsPlaylistTracker.FACTORY;
        public CompositeSequenceableLoaderFactory e = new DefaultCompositeSequenceableLoaderFactory();
        public CmcdConfiguration.Factory f;
        public DrmSessionManagerProvider g = mediaItem -> DrmSessionManager.DRM_UNSUPPORTED;
        public LoadErrorHandlingPolicy h = new DefaultLoadErrorHandlingPolicy();
        public boolean i = true;
        public int j = 1;
        public long k = -9223372036854775807L;

        public Factory(HlsDataSourceFactory hlsDataSourceFactory) {
            this.a = hlsDataSourceFactory;
        }

        public Factory(DataSource.Factory dataSourceFactory) {
            this(new DefaultHlsDataSourceFactory(dataSourceFactory));
        }

        public HlsMediaSource b(MediaItem mediaItem) {
            CmcdConfiguration cmcdConfiguration = f == null ? null : f.a();
            return new HlsMediaSource(mediaItem, a, b, e, cmcdConfiguration, g.b(mediaItem), h, d.a(a, h, c), k, i, j);
        }

        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            this.g = drmSessionManagerProvider;
            return this;
        }

        @Override
        public HlsMediaSource createMediaSource(MediaItem mediaItem) {
            return b(mediaItem);
        }
    }
}
