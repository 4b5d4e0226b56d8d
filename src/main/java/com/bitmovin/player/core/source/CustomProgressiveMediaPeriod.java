/*
 * Progressive media period that changes only load-error handling. Errors that ErrorUnwrapper
 * treats as ignorable get a fixed Loader action, and every other error goes to the standard
 * ProgressiveMediaPeriod handling. Instances are built by
 * CustomProgressiveMediaSource.createPeriod.
 */
package com.bitmovin.player.core.source;

import android.net.Uri;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.source.ProgressiveMediaExtractor;
import com.bitmovin.media3.exoplayer.source.ProgressiveMediaPeriod;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.media3.exoplayer.upstream.Loader;
import com.bitmovin.player.core.error.ErrorUnwrapper;

import java.io.IOException;

public final class CustomProgressiveMediaPeriod extends ProgressiveMediaPeriod {
    @Override // com.bitmovin.media3.exoplayer.source.ProgressiveMediaPeriod, com.bitmovin.media3.exoplayer.upstream.Loader.Callback
    public Loader.LoadErrorAction onLoadError(ProgressiveMediaPeriod.ExtractingLoadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        Loader.LoadErrorAction loadErrorAction;
        // The ignorable check runs first, so for those errors the superclass never sees the
        // failure and its LoadErrorHandlingPolicy is not consulted. The result is the static
        // Loader.e field, whatever the errorCount.
        if (ErrorUnwrapper.isIgnorableError(error)) {
            loadErrorAction = Loader.e;
        } else {
            loadErrorAction = super.onLoadError(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount);
        }
        return loadErrorAction;
    }

    /**
     * Passes all eleven arguments to the superclass unchanged and in the same order.
     */
    public CustomProgressiveMediaPeriod(Uri uri, DataSource dataSource, ProgressiveMediaExtractor progressiveMediaExtractor, DrmSessionManager drmSessionManager, DrmSessionEventListener.EventDispatcher drmEventDispatcher, LoadErrorHandlingPolicy loadErrorHandlingPolicy, MediaSourceEventListener.EventDispatcher eventDispatcher, ProgressiveMediaPeriod.Listener listener, Allocator allocator, String customCacheKey, int continueLoadingCheckIntervalBytes) {
        super(uri, dataSource, progressiveMediaExtractor, drmSessionManager, drmEventDispatcher, loadErrorHandlingPolicy, eventDispatcher, listener, allocator, customCacheKey, continueLoadingCheckIntervalBytes);
    }
}
