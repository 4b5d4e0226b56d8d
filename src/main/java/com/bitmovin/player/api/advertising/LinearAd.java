package com.bitmovin.player.api.advertising;

/** A linear ad: it interrupts the content for its duration. */
public interface LinearAd extends Ad {
    double getDuration();

    /** Seconds after which the ad may be skipped (null: not skippable). */
    Double getSkippableAfter();
}
