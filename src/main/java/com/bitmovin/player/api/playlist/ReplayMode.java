package com.bitmovin.player.api.playlist;

/**
 * What play() does once the end of a playlist is reached: Playlist starts again from the first
 * source, Off plays the last source again.
 */
public enum ReplayMode {
    Playlist,
    Off
}
