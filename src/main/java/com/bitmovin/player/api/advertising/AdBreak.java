package com.bitmovin.player.api.advertising;

import java.util.List;

/** A break with one or more ads at a point of the content. */
public interface AdBreak extends AdConfig {
    String getId();

    /** Content time (seconds) of the break; 0 when the break has no fixed time. */
    default double getScheduleTime() {
        return 0.0;
    }

    List<Ad> getAds();
}
