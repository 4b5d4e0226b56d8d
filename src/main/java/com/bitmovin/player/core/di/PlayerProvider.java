package com.bitmovin.player.core.di;

import com.bitmovin.player.api.Player;

/**
 * Gives access to a Player together with its source handle.
 */
public interface PlayerProvider {

    interface Marker {
    }

    Player getPlayer();

    SourceComponent.SourceHandle getSourceHandle();
}
