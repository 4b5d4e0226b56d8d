package com.bitmovin.player.api.advertising;

import java.util.Objects;

/**
 * One source of an ad: the ad player to use, the tag URL and the VAST load timeout in seconds
 * (also named loadTimeoutSeconds). Short name: K tag.
 */
public final class AdSource {
    public static final double DEFAULT_VAST_LOAD_TIMEOUT = 8.0;

    public final AdSourceType type;
    public final String tag;
    public final double vastLoadTimeout;
    public final double loadTimeoutSeconds;
    public final String K;

    public AdSource(AdSourceType type, String tag, double vastLoadTimeout) {
        this.type = type;
        this.tag = tag;
        this.vastLoadTimeout = vastLoadTimeout;
        this.loadTimeoutSeconds = vastLoadTimeout;
        this.K = tag;
    }

    public AdSource(AdSourceType type, String tag) {
        this(type, tag, DEFAULT_VAST_LOAD_TIMEOUT);
    }

    public AdSourceType getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public double getVastLoadTimeout() {
        return vastLoadTimeout;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdSource && ((AdSource) o).type == type && Objects.equals(((AdSource) o).tag, tag)
                && Double.compare(((AdSource) o).vastLoadTimeout, vastLoadTimeout) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, tag, vastLoadTimeout);
    }
}
