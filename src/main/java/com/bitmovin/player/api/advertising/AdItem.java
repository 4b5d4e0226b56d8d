package com.bitmovin.player.api.advertising;

/**
 * A scheduled ad break: its sources (the first is tried first, the others are fallbacks), its
 * position (also named offset: "pre", "post", a time in seconds, a percentage or a timestamp),
 * how many seconds before it loading starts, how much content it replaces (contentSkipDuration,
 * also named configValue; null: none) and when it may be skipped (null: not skippable). Short
 * name: J sources.
 */
public final class AdItem {
    public static final double DEFAULT_PRELOAD_OFFSET = 0.0;

    public final AdSource[] sources;
    public final String position;
    public final String offset;
    public final double preloadOffset;
    public final Double contentSkipDuration;
    public final Double configValue;
    public final Double skipOffset;
    public final AdSource[] J;

    public AdItem(String position, double preloadOffset, Double contentSkipDuration, Double skipOffset,
            AdSource... sources) {
        this.position = position == null ? "pre" : position;
        this.offset = this.position;
        this.preloadOffset = preloadOffset;
        this.contentSkipDuration = contentSkipDuration;
        this.configValue = contentSkipDuration;
        this.skipOffset = skipOffset;
        this.sources = sources;
        this.J = sources;
    }

    public AdItem(String position, AdSource... sources) {
        this(position, DEFAULT_PRELOAD_OFFSET, null, null, sources);
    }

    public AdSource[] getSources() {
        return sources;
    }

    public String getPosition() {
        return position;
    }

    public double getPreloadOffset() {
        return preloadOffset;
    }

    public Double getReplaceContentDuration() {
        return contentSkipDuration;
    }

    public Double getSkipOffset() {
        return skipOffset;
    }
}
