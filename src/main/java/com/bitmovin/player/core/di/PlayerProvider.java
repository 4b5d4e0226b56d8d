package com.bitmovin.player.core.di;

import com.bitmovin.player.api.Player;

/**
 * The player-level graph: gives access to the Player it built and to the factory of playlist
 * graphs (one per loaded playlist).
 */
public interface PlayerProvider {

    interface Marker {
    }

    Player player();

    PlaylistComponent.Factory playlistComponentFactory();
}
