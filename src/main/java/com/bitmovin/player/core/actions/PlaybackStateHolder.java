/*
 * Component that hands out the player's PlaybackState.
 */
package com.bitmovin.player.core.actions;

public interface PlaybackStateHolder extends StateComponent {

    PlaybackState getPlaybackState();
}
