package com.bitmovin.player.api.casting;

/** Supplies the media information sent to a Cast receiver. */
public interface ConfigureMediaInfoCallback {
    GoogleCastMediaInfoConfig configure();
}
