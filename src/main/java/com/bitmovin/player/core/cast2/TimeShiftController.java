/*
 * Common contract for the Cast and live time-shift controllers; both implementations throw from
 * getDuration until setPlaybackService has been called.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.playback.PlaybackController2;

public interface TimeShiftController extends Disposable {
    double getLiveEdgeOffset();

    double getDuration();

    double getMaxTimeShift();

    double getTimeShift();

    void setPlaybackService(PlaybackController2 playbackController2);
}
