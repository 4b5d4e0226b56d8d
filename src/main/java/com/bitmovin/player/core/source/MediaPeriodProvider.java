/*
 * Declares a single factory method that creates a media3 MediaPeriod, plus an empty companion
 * class.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.media3.exoplayer.source.MediaPeriod;

public interface MediaPeriodProvider {
    MediaPeriod createPeriod();

    final class Companion {
    }
}
