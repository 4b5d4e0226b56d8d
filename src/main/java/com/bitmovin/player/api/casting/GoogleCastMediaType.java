package com.bitmovin.player.api.casting;

/** The media type announced to a Cast receiver. */
public enum GoogleCastMediaType {
    Generic,
    Movie,
    TvShow,
    MusicTrack
}
