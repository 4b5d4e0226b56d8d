package com.bitmovin.player.core.metadata;

/**
 * The playlist's metadata service (PlaybackMetadataHandler, also named PlayerComponent here): it
 * relays the engine's metadata as player events while the playlist plays, and the playlist's
 * player API disposes it when the playlist goes.
 */
public interface MetadataService {
    void dispose();
}
