package com.bitmovin.player.api.media;

/** The kind of a media track. */
public enum TrackType {
    Audio,
    Video,
    Text,
    Thumbnail
}
