package com.bitmovin.player.api.casting;

/** Media information sent to a Cast receiver with a source. */
public final class GoogleCastMediaInfoConfig {
    public final GoogleCastMediaType mediaType;

    public GoogleCastMediaInfoConfig(GoogleCastMediaType mediaType) {
        this.mediaType = mediaType == null ? GoogleCastMediaType.Generic : mediaType;
    }

    public GoogleCastMediaInfoConfig() {
        this(GoogleCastMediaType.Generic);
    }

    public GoogleCastMediaType getMediaType() {
        return mediaType;
    }
}
