package com.bitmovin.player.core.actions;

/**
 * The player-wide store: the state objects keyed by type and id (see StoreDispatcher), and the
 * player-wide state.
 */
public interface PlayerStore2 extends StateComponent {
    /**
     * The player-wide state, kept under a null id (the engine reads it under this name).
     */
    default PlaybackEngine getState() {
        return getActionStore();
    }
}
