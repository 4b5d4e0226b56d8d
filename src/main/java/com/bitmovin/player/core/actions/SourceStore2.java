package com.bitmovin.player.core.actions;

/**
 * A store bound to one source: its SourceState besides the player's states.
 */
public interface SourceStore2 extends PlaybackStateHolder {
    SourceState getSourceState();
}
