/**
 * Stand-in: the media engine's HlsMediaPeriod: one main HlsSampleStreamWrapper over the variants of the
 * multivariant playlist. Fields: J extractor factory, K playlist tracker, L data source factory, M transfer listener,
 * N cmcd configuration, O drm session manager, P drm dispatcher, Q load error policy, R event dispatcher, S allocator,
 * T composite loader factory, U timestamp adjusters, V allowChunklessPreparation, X metadata type, Y useSessionKeys,
 * Z player id, a0 the wrapper callback (this), b0 timestamp adjuster timeout; f(...) builds a wrapper.
 */
package com.bitmovin.media3.exoplayer.hls;

import android.net.Uri;

import com.bitmovin.media3.common.DrmInitData;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.SeekParameters;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoaderFactory;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.source.SampleStream;
import com.bitmovin.media3.exoplayer.source.SequenceableLoader;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.CmcdConfiguration;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HlsMediaPeriod implements MediaPeriod, HlsSampleStreamWrapper.Callback {
    public final HlsExtractorFactory J;
    public final HlsPlaylistTracker K;
    public final HlsDataSourceFactory L;
    public final TransferListener M;
    public final CmcdConfiguration N;
    public final DrmSessionManager O;
    public final DrmSessionEventListener.EventDispatcher P;
    public final LoadErrorHandlingPolicy Q;
    public final MediaSourceEventListener.EventDispatcher R;
    public final Allocator S;
    public final CompositeSequenceableLoaderFactory T;
    public final TimestampAdjusterProvider U = new TimestampAdjusterProvider();
    public final boolean V;
    public final int X;
    public final boolean Y;
    public final PlayerId Z;
    public final HlsSampleStreamWrapper.Callback a0;
    public final long b0;
    public MediaPeriod.Callback mediaPeriodCallback;
    public HlsSampleStreamWrapper[] sampleStreamWrappers = new HlsSampleStreamWrapper[0];
    public SequenceableLoader compositeSequenceableLoader;
    public int pendingPrepareCount;

    public HlsMediaPeriod(HlsExtractorFactory extractorFactory, HlsPlaylistTracker playlistTracker, HlsDataSourceFactory dataSourceFactory,
                          TransferListener mediaTransferListener, CmcdConfiguration cmcdConfiguration, DrmSessionManager drmSessionManager,
                          DrmSessionEventListener.EventDispatcher drmEventDispatcher, LoadErrorHandlingPolicy loadErrorHandlingPolicy,
                          MediaSourceEventListener.EventDispatcher eventDispatcher, Allocator allocator,
                          CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory, boolean allowChunklessPreparation, int metadataType,
                          boolean useSessionKeys, PlayerId playerId, long timestampAdjusterInitializationTimeoutMs) {
        this.J = extractorFactory;
        this.K = playlistTracker;
        this.L = dataSourceFactory;
        this.M = mediaTransferListener;
        this.N = cmcdConfiguration;
        this.O = drmSessionManager;
        this.P = drmEventDispatcher;
        this.Q = loadErrorHandlingPolicy;
        this.R = eventDispatcher;
        this.S = allocator;
        this.T = compositeSequenceableLoaderFactory;
        this.V = allowChunklessPreparation;
        this.X = metadataType;
        this.Y = useSessionKeys;
        this.Z = playerId;
        this.a0 = this;
        this.b0 = timestampAdjusterInitializationTimeoutMs;
    }

    /** buildSampleStreamWrapper. */
    public HlsSampleStreamWrapper f(String uid, int trackType, Uri[] playlistUrls, Format[] playlistFormats, Format muxedAudioFormat,
                                    List<Format> muxedCaptionFormats, Map<String, DrmInitData> overridingDrmInitData, long positionUs) {
        HlsChunkSource chunkSource = new HlsChunkSource(J, K, playlistUrls, playlistFormats, L, M, U, b0, muxedCaptionFormats, Z, N);
        return new HlsSampleStreamWrapper(uid, trackType, a0, chunkSource, overridingDrmInitData, S, positionUs, muxedAudioFormat, O, P, Q, R);
    }

    @Override
    public void prepare(MediaPeriod.Callback callback, long positionUs) {
        this.mediaPeriodCallback = callback;
        HlsMultivariantPlaylist multivariant = K.getMultivariantPlaylist();
        Uri[] urls = multivariant == null ? new Uri[0] : multivariant.mediaPlaylistUrls.toArray(new Uri[0]);
        // Builds a single wrapper over all variants, with every format null and no audio or
        // subtitle renditions; the library's period also groups the variants and adds wrappers for
        // the renditions of the multivariant playlist.
        HlsSampleStreamWrapper main = f("main", 0, urls, new Format[urls.length], null, Collections.emptyList(), Collections.emptyMap(), positionUs);
        sampleStreamWrappers = new HlsSampleStreamWrapper[]{main};
        compositeSequenceableLoader = T.a(sampleStreamWrappers);
        pendingPrepareCount = 1;
        main.D();
    }

    @Override
    public void onPrepared() {
        if (--pendingPrepareCount > 0) {
            return;
        }
        if (mediaPeriodCallback != null) {
            mediaPeriodCallback.onPrepared(this);
        }
    }

    /**
     * Empty here, where the library's period asks its playlist tracker to refresh that playlist.
     */
    @Override
    public void onPlaylistRefreshRequired(Uri playlistUrl) {
    }

    @Override
    public void onContinueLoadingRequested(HlsSampleStreamWrapper source) {
        if (mediaPeriodCallback != null) {
            mediaPeriodCallback.onContinueLoadingRequested(this);
        }
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        for (HlsSampleStreamWrapper wrapper : sampleStreamWrappers) {
            wrapper.E();
        }
    }

    /**
     * Always empty here, unlike the library, which reports the track groups its wrappers exposed
     * once prepared.
     */
    @Override
    public TrackGroupArray getTrackGroups() {
        return TrackGroupArray.EMPTY;
    }

    @Override
    public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // Only clears streams and never creates any for new selections, unlike the library, which
        // hands each selection to a wrapper that returns its sample stream.
        for (int i = 0; i < selections.length; i++) {
            if (selections[i] == null || !mayRetainStreamFlags[i]) {
                streams[i] = null;
            }
        }
        return positionUs;
    }

    /**
     * Empty here, where the library's period forwards the discard to each wrapper.
     */
    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
    }

    @Override
    public long c() {
        return -9223372036854775807L;
    }

    @Override
    public long seekToUs(long positionUs) {
        for (HlsSampleStreamWrapper wrapper : sampleStreamWrappers) {
            wrapper.seekToUs(positionUs);
        }
        return positionUs;
    }

    /**
     * Returns the position unchanged, where the library's period lets a video wrapper snap it to a
     * segment start as the seek parameters allow.
     */
    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return positionUs;
    }

    @Override
    public long m() {
        return -9223372036854775807L;
    }

    @Override
    public long h() {
        return compositeSequenceableLoader == null ? 0 : compositeSequenceableLoader.h();
    }

    @Override
    public long j() {
        return compositeSequenceableLoader == null ? 0 : compositeSequenceableLoader.j();
    }

    @Override
    public boolean continueLoading(long positionUs) {
        return compositeSequenceableLoader != null && compositeSequenceableLoader.continueLoading(positionUs);
    }

    @Override
    public boolean isLoading() {
        return compositeSequenceableLoader != null && compositeSequenceableLoader.isLoading();
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        if (compositeSequenceableLoader != null) {
            compositeSequenceableLoader.reevaluateBuffer(positionUs);
        }
    }

    public void release() {
        for (HlsSampleStreamWrapper wrapper : sampleStreamWrappers) {
            wrapper.release();
        }
        mediaPeriodCallback = null;
    }
}
