package com.bitmovin.player.api.deficiency;

/** A numeric error code of the player, a source or the offline feature. */
public interface ErrorCode {
    int getValue();
}
