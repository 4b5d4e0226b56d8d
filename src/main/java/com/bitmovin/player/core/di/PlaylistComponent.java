package com.bitmovin.player.core.di;

import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.playback.PlayerApi;

/**
 * The graph of one loaded playlist: the playback that loads it and the API the player hands its
 * calls to while the playlist is active. The playlist graph is also what its source registry is
 * registered with (SourceListener): the registry asks it for the graph of each source.
 */
public interface PlaylistComponent extends SourceListener {

    /** Builds the graph of a playlist on top of the player graph. */
    interface Factory {
        PlaylistComponent create(PlaylistConfig config);
    }

    /** The playlist's playback; load(component) prepares the playlist's sources. */
    interface PlaylistPlayback {
        void load(PlaylistComponent component);
    }

    PlaylistPlayback getPlayer();

    PlayerApi getPlayerApi();
}
