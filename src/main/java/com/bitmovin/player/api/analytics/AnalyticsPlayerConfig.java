package com.bitmovin.player.api.analytics;

/**
 * Whether the player's analytics is enabled (on unless an app turns it off).
 */
public final class AnalyticsPlayerConfig {
    public final boolean enabled;

    public AnalyticsPlayerConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public AnalyticsPlayerConfig() {
        this(true);
    }
}
