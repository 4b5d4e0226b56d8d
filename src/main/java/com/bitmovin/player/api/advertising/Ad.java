package com.bitmovin.player.api.advertising;

/**
 * An ad. isLinear and getIsLinear are two names of one property; implementations override one
 * of them.
 */
public interface Ad {
    String getId();

    int getWidth();

    int getHeight();

    String getMediaFileUrl();

    String getClickThroughUrl();

    AdData getData();

    /** Same as getClickThroughUrl. */
    default String c() {
        return getClickThroughUrl();
    }

    default boolean isLinear() {
        return getIsLinear();
    }

    default boolean getIsLinear() {
        return isLinear();
    }
}
