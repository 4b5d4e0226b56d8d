/*
 * A percentage rating; -1 means unrated, and values outside 0–100 are rejected.
 */
package com.bitmovin.media3.common;

/** Stand-in: media engine class com.bitmovin.media3.common.PercentageRating (M = bundle key of the percent). */
public final class PercentageRating extends Rating {
    public static final String M = "1";

    private final float percent;

    public PercentageRating() { this.percent = -1f; }

    public PercentageRating(float percent) {
        if (percent < 0f || percent > 100f) throw new IllegalArgumentException("percent must be in [0, 100]");
        this.percent = percent;
    }

    @Override public boolean isRated() { return percent != -1f; }

    public float getPercent() { return percent; }

    @Override public boolean equals(Object o) { return o instanceof PercentageRating && ((PercentageRating) o).percent == percent; }

    @Override public int hashCode() { return Float.hashCode(percent); }
}
