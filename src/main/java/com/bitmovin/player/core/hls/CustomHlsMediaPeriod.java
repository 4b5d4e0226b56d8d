/*
 * Replaces the sample stream wrapper that HlsMediaPeriod obtains through f. The track type picks a
 * data type, and a DataTypeRemappingDataSourceFactory wraps the value of L so that requests made
 * with data type 1 carry that type. A new HlsChunkSource is built on that factory and returned
 * inside an ErrorHandlingSampleStreamWrapper. When the wrapped factory is a
 * RequestTypeDataSourceFactory, chunk requests end up tagged as video, audio or subtitle requests.
 * The constructor only forwards its arguments.
 */
package com.bitmovin.player.core.hls;

import android.net.Uri;

import com.bitmovin.media3.common.DrmInitData;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.hls.HlsChunkSource;
import com.bitmovin.media3.exoplayer.hls.HlsDataSourceFactory;
import com.bitmovin.media3.exoplayer.hls.HlsExtractorFactory;
import com.bitmovin.media3.exoplayer.hls.HlsMediaPeriod;
import com.bitmovin.media3.exoplayer.hls.HlsSampleStreamWrapper;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoaderFactory;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.CmcdConfiguration;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.util.List;
import java.util.Map;

public final class CustomHlsMediaPeriod extends HlsMediaPeriod {
    @Override
    public final HlsSampleStreamWrapper f(String uid, int trackType, Uri[] playlistUrls, Format[] playlistFormats, Format muxedAudioFormat, List<Format> list, Map<String, DrmInitData> overridingDrmInitData, long positionUs) {
        int dataType;

        var hlsExtractorFactory = this.J;
        var hlsPlaylistTracker = this.K;

        // Data types per track type, mapped to request types by RequestTypeDataSourceFactory
        switch (trackType) {
            // Example: trackType 1 gives 10002. The remapping factory turns a request for data
            // type 1 into 10002, and RequestTypeDataSourceFactory maps that to
            // HttpRequestType.MediaAudio.
            case 0:
                dataType = 10001;
                break;
            case 1:
                dataType = 10002;
                break;
            case 3:
                dataType = 10003;
                break;
            // Any other track type keeps data type 1, so the remapping is a no-op and
            // RequestTypeDataSourceFactory leaves the request type Unknown.
            default:
                dataType = 1;
                break;
        }

        var hlsDataSourceFactory = this.L;

        // Built anew for every wrapper, so each track's chunk source gets its own data type over
        // the one shared delegate. Requests for other types, such as 3, reach the delegate
        // unchanged.
        var dataTypeRemappingDataSourceFactory = new DataTypeRemappingDataSourceFactory(dataType, hlsDataSourceFactory);
        var transferListener = this.M;
        var timestampAdjusterProvider = U;
        long timestampAdjusterTimeoutMs = this.b0;
        PlayerId hlsSampleStreamWrapperRelated = Z;
        var configuration = N;

        var hlsChunkSource = new HlsChunkSource(hlsExtractorFactory, hlsPlaylistTracker, playlistUrls, playlistFormats, dataTypeRemappingDataSourceFactory, transferListener, timestampAdjusterProvider, timestampAdjusterTimeoutMs, list, hlsSampleStreamWrapperRelated, configuration);

        // Returning the error-handling subclass routes this track's load errors through its M
        // override first.
        return new ErrorHandlingSampleStreamWrapper(uid, trackType, a0, hlsChunkSource, overridingDrmInitData, S, positionUs, muxedAudioFormat, O, P, Q, R, X);
    }


    /**
     * Passes every argument to HlsMediaPeriod unchanged and in order.
     */
    public CustomHlsMediaPeriod(HlsExtractorFactory extractorFactory, HlsPlaylistTracker playlistTracker, HlsDataSourceFactory dataSourceFactory, TransferListener mediaTransferListener, CmcdConfiguration cmcdConfiguration, DrmSessionManager drmSessionManager, DrmSessionEventListener.EventDispatcher drmEventDispatcher, LoadErrorHandlingPolicy loadErrorHandlingPolicy, MediaSourceEventListener.EventDispatcher mediaSourceEventDispatcher, Allocator allocator, CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory, boolean useSessionKeys, int allowChunklessPreparation, boolean useSessionKeys2, PlayerId playerId, long positionUs) {
        super(extractorFactory, playlistTracker, dataSourceFactory, mediaTransferListener, cmcdConfiguration, drmSessionManager, drmEventDispatcher, loadErrorHandlingPolicy, mediaSourceEventDispatcher, allocator, compositeSequenceableLoaderFactory, useSessionKeys, allowChunklessPreparation, useSessionKeys2, playerId, positionUs);
    }
}
