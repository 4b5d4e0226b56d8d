package com.bitmovin.player.api.playlist;

/** What happens when the end of a playlist is reached: stop, or start again from the first source. */
public enum ReplayMode {
    Off,
    Playlist
}
