/*
 * Adds the ReadingPeriodTracker interface to the media3 DefaultAnalyticsCollector by forwarding
 * both its store and lookup calls to the tracker passed in at construction. The period ids
 * therefore live in that delegate, and any other holder of the same tracker sees them.
 */
package com.bitmovin.player.core.analytics;

import androidx.annotation.Nullable;

import com.bitmovin.media3.common.util.Clock;
import com.bitmovin.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import com.bitmovin.media3.exoplayer.analytics.ReadingPeriodTracker;
import com.bitmovin.media3.exoplayer.source.MediaSource;

public final class ReadingPeriodTrackerAnalyticsCollector extends DefaultAnalyticsCollector implements ReadingPeriodTracker {

    public final ReadingPeriodTracker readingPeriodTracker;

    public ReadingPeriodTrackerAnalyticsCollector(ReadingPeriodTracker readingPeriodTracker) {
        super(Clock.a);
        this.readingPeriodTracker = readingPeriodTracker;
    }

    @Override
    public final void a(int i, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
        // The id, possibly null, is passed through unchanged; null handling is up to the delegate.
        this.readingPeriodTracker.a(i, mediaPeriodId);
    }

    @Override
    @Nullable
    public final MediaSource.MediaPeriodId e(int i) {
        return this.readingPeriodTracker.e(i);
    }
}
