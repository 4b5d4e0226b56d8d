/** Stand-in helper of the media engine stand-in: the speed of PlaybackParameters (1 when none). */
package com.bitmovin.media3.exoplayer;

import com.bitmovin.media3.common.PlaybackParameters;

public final class PlaybackSpeeds {
    private PlaybackSpeeds() {
    }

    public static float speedOf(PlaybackParameters parameters) {
        return parameters == null ? 1.0f : parameters.speed;
    }
}
