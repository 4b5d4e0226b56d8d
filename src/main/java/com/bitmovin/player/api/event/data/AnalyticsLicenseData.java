package com.bitmovin.player.api.event.data;

/** The analytics part of a validated license: the analytics key, if the license has one. */
public final class AnalyticsLicenseData {
    public final String key;

    public AnalyticsLicenseData(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }
}
