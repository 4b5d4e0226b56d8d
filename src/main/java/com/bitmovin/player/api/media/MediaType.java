package com.bitmovin.player.api.media;

/** Audio or video media. */
public enum MediaType {
    Audio,
    Video
}
