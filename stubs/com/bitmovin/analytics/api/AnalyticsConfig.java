package com.bitmovin.analytics.api;

/** Stand-in: the analytics collector library's AnalyticsConfig; holds the analytics licence key it is given. */
public final class AnalyticsConfig {
    public final String licenseKey;

    public AnalyticsConfig(String licenseKey) {
        this.licenseKey = licenseKey;
    }
}
