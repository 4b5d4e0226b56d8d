/*
 * Overrides the load-error decision for HLS chunks. M checks the IOException with ErrorUnwrapper
 * first and returns Loader.e at once for a match. Every other error goes to the inherited
 * HlsSampleStreamWrapper handling with all arguments untouched. CustomHlsMediaPeriod creates
 * instances of this wrapper for each track.
 */
package com.bitmovin.player.core.hls;

import androidx.annotation.Nullable;

import com.bitmovin.media3.common.DrmInitData;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.hls.HlsChunkSource;
import com.bitmovin.media3.exoplayer.hls.HlsSampleStreamWrapper;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.source.chunk.Chunk;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.media3.exoplayer.upstream.Loader;

import com.bitmovin.player.core.error.ErrorUnwrapper;

import java.io.IOException;
import java.util.Map;

/**
 * A {@link HlsSampleStreamWrapper} that answers load errors matched by
 * {@link ErrorUnwrapper#isNonRetryableError(IOException)} with {@link Loader#e}.
 */
public class ErrorHandlingSampleStreamWrapper extends HlsSampleStreamWrapper {
    @Override
    public final Loader.LoadErrorAction M(Chunk loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        // A matching error skips the superclass entirely, so the error count and the load error
        // handling policy are never consulted for it.
        if(ErrorUnwrapper.isNonRetryableError(error)){
            return Loader.e;
        }

        // For all other errors the result is exactly the superclass's.
        return super.M(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount);
    }

    public ErrorHandlingSampleStreamWrapper(String uid, int trackType, HlsSampleStreamWrapper.Callback callback, HlsChunkSource hlsChunkSource, Map<String, DrmInitData> overridingDrmInitData, Allocator allocator, long positionUs, @Nullable Format format, DrmSessionManager drmSessionManager, DrmSessionEventListener.EventDispatcher drmEventDispatcher, LoadErrorHandlingPolicy loadErrorHandlingPolicy, MediaSourceEventListener.EventDispatcher mediaSourceEventDispatcher, int useSessionKeys) {
        super(uid, trackType, callback, hlsChunkSource, overridingDrmInitData, allocator, positionUs, format, drmSessionManager, drmEventDispatcher, loadErrorHandlingPolicy, mediaSourceEventDispatcher);
    }
}
