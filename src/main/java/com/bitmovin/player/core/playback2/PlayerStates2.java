package com.bitmovin.player.core.playback2;

import java.util.Arrays;

public final class PlayerStates2 {
    /**
     * True only for Play, Playing and Stalled; null and every other state give false.
     */
    public static final boolean isPlaybackActive(PlayerState2 playerState2) {
        return Arrays.asList(new PlayerState2[]{PlayerState2.Play, PlayerState2.Playing, PlayerState2.Stalled}).contains(playerState2);
    }

    /**
     * True only while actually playing (Playing); Play and Stalled are active but not yet playing.
     */
    public static final boolean isPlaying(PlayerState2 playerState2) {
        return playerState2 == PlayerState2.Playing;
    }
}
