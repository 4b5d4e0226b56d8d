package com.bitmovin.player.core.playback;

import ln.Logger;
import ln.LoggerFactory;

/**
 * The logger of the playlist playback, registered under PlayerController's class name.
 */
public final class PlaybackLogging {
    public static final Logger logger = LoggerFactory.getLogger("com.bitmovin.player.core.playback.PlayerController");

    private PlaybackLogging() {
    }
}
