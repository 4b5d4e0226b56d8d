package com.bitmovin.player.api.event.data;

/** Data that comes with a validated license. */
public final class LicenseData {
    public final AnalyticsLicenseData analytics;

    public LicenseData(AnalyticsLicenseData analytics) {
        this.analytics = analytics;
    }

    public AnalyticsLicenseData getAnalytics() {
        return this.analytics;
    }
}
