package com.bitmovin.player.api.advertising.ima;

import com.bitmovin.player.api.advertising.AdBreak;

/** An ad break played through the IMA SDK. */
public interface ImaAdBreak extends AdBreak, ImaAdBreakConfig {
    /** Duration in seconds; 0 while unknown. */
    default double getDuration() {
        return 0.0;
    }

    /** Skip offset in whole seconds as reported by the SDK (null: none). */
    default Integer getSkipOffset2() {
        return null;
    }

    /** Index of the fallback tag in use (null: the main tag). */
    default Integer getCurrentFallbackIndex() {
        return null;
    }
}
