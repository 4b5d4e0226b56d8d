package com.bitmovin.player.api.advertising;

/** Common configuration of ads and ad breaks. */
public interface AdConfig {
    /** Seconds of main content an ad replaces (null: none). */
    default Double getReplaceContentDuration() {
        return null;
    }
}
