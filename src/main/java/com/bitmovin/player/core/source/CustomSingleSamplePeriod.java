/*
 * Single-sample media period that intercepts load errors. Failures that ErrorUnwrapper deems
 * ignorable return the fixed Loader.e action. All others use the superclass handling, with its
 * LoadErrorHandlingPolicy and treatLoadErrorsAsEndOfStream setting.
 */
package com.bitmovin.player.core.source;

import androidx.annotation.Nullable;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.source.SingleSampleMediaPeriod;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.media3.exoplayer.upstream.Loader;
import com.bitmovin.player.core.error.ErrorUnwrapper;

import java.io.IOException;

public class CustomSingleSamplePeriod extends SingleSampleMediaPeriod {
    /**
     * All arguments, including the nullable transfer listener, pass to SingleSampleMediaPeriod
     * unchanged.
     */
    public CustomSingleSamplePeriod(DataSpec dataSpec, DataSource.Factory factory, @Nullable TransferListener transferListener, Format format, long durationUs, LoadErrorHandlingPolicy loadErrorHandlingPolicy, MediaSourceEventListener.EventDispatcher eventDispatcher, boolean treatLoadErrorsAsEndOfStream) {
        super(dataSpec, factory, transferListener, format, durationUs, loadErrorHandlingPolicy, eventDispatcher, treatLoadErrorsAsEndOfStream);
    }

    @Override // com.bitmovin.media3.exoplayer.source.SingleSampleMediaPeriod, com.bitmovin.media3.exoplayer.upstream.Loader.Callback
    public final Loader.LoadErrorAction onLoadError(SingleSampleMediaPeriod.SourceLoadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        // The method is final, so subclasses cannot change this order: the ignorable check always
        // runs before the error count or the policy is considered.
        if (ErrorUnwrapper.isIgnorableError(error)) {
            return Loader.e;
        }
        return super.onLoadError(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount);
    }
}
