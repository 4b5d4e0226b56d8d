package com.bitmovin.player.core.playlist;

import com.bitmovin.player.core.playback.PlayerSource;

/**
 * The playlist of a loaded session as its services act on it.
 */
public interface Playlist {
    /** Moves playback to time (seconds) in source, which may be another source of the playlist. */
    void seek(PlayerSource source, double time);
}
