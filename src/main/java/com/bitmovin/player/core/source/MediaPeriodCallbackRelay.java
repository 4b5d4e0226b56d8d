/*
 * Sits between a media period and a callback. It records whether preparation and continue-loading
 * requests have happened, and passes them on only while forwarding is on and a callback is set.
 * Forwarded calls name the wrapped media period, not the period that called in.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.media3.exoplayer.source.MediaPeriod;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediaPeriodCallbackRelay implements MediaPeriod.Callback {

    @Nullable
    public MediaPeriod.Callback callback;

    @NotNull
    public final MediaPeriod mediaPeriod;

    /**
     * This class only ever sets these flags to true, and the two event flags stay set even when
     * nothing was forwarded.
     */
    public boolean prepared;
    public boolean forwarding;
    public boolean continueLoadingRequested;

    public MediaPeriodCallbackRelay(@NotNull final MediaPeriod mediaPeriod) {
        Intrinsics.checkNotNullParameter(mediaPeriod, "mediaPeriod");
        this.mediaPeriod = mediaPeriod;
    }

    @Override
    public final void onContinueLoadingRequested(@NotNull final MediaPeriod source) {
        Intrinsics.checkNotNullParameter(source, "source");

        continueLoadingRequested = true;

        if (forwarding) {
            final MediaPeriod.Callback activeCallback = callback;
            if (activeCallback != null) {
                activeCallback.onContinueLoadingRequested(mediaPeriod);
            }
        }
    }

    @Override
    public final void onPrepared(@NotNull final MediaPeriod source) {
        Intrinsics.checkNotNullParameter(source, "source");

        prepared = true;

        if (forwarding) {
            final MediaPeriod.Callback activeCallback = callback;
            if (activeCallback != null) {
                activeCallback.onPrepared(mediaPeriod);
            }
        }
    }
}
