/*
 * Provider that builds a new ReadingPeriodTrackerAnalyticsCollector on every get call, wrapping
 * the tracker the injected provider returns at that moment.
 */
package com.bitmovin.player.core.analytics;

import com.bitmovin.media3.exoplayer.analytics.ReadingPeriodTracker;

import javax.inject.Provider;

public final class ReadingPeriodTrackerAnalyticsCollectorFactory implements nk.b_2 {
    public final Provider<ReadingPeriodTracker> trackerProvider;

    public ReadingPeriodTrackerAnalyticsCollectorFactory(Provider<ReadingPeriodTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        // The tracker provider is asked on each call, so whether collectors share one tracker
        // depends on that provider.
        ReadingPeriodTrackerAnalyticsCollector readingPeriodTrackerAnalyticsCollector = new ReadingPeriodTrackerAnalyticsCollector(this.trackerProvider.get());
        return readingPeriodTrackerAnalyticsCollector;
    }
}
