package com.bitmovin.player.core.actions;

/**
 * A store view that also reaches the player-wide state (the PlaybackEngine kept under a null id).
 */
public interface StateComponent extends StoreDispatcher {
    PlaybackEngine getActionStore();
}
