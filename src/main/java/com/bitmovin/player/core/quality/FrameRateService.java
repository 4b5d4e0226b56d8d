package com.bitmovin.player.core.quality;

/** Follows the frames the player renders; dispose detaches it from the player. */
public interface FrameRateService {
    void dispose();
}
