/*
 * Disposable contract exposing current time, latency and live offset as doubles.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.player.base.internal.Disposable;

public interface LivePlaybackPosition extends Disposable {
    double getCurrentTime();

    double getLatency();

    double getLiveOffset();
}
