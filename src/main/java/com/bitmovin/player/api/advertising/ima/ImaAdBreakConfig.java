package com.bitmovin.player.api.advertising.ima;

import com.bitmovin.player.api.advertising.AdConfig;
import com.bitmovin.player.api.advertising.AdTag;

/** Configuration of an IMA ad break: its position and tag. */
public interface ImaAdBreakConfig extends AdConfig {
    String getPosition();

    AdTag getTag();

    /** Seconds after which the break may be skipped (null: not skippable). */
    default Double getSkipOffset() {
        return null;
    }
}
