/*
 * Stores media period ids under int keys in a HashMap, with one ReadingPeriodTracker method
 * writing and the other reading.
 */
package com.bitmovin.player.core.analytics;

import com.bitmovin.media3.exoplayer.analytics.ReadingPeriodTracker;
import com.bitmovin.media3.exoplayer.source.MediaSource;

import java.util.HashMap;

public final class MediaPeriodIdMap implements ReadingPeriodTracker {
    public final HashMap<Integer, MediaSource.MediaPeriodId> mediaPeriodIds = new HashMap<>();

    @Override
    public final void a(int i, MediaSource.MediaPeriodId mediaPeriodId) {
        // Storing under a key already used replaces the earlier id; a key never stored reads back
        // as null.
        this.mediaPeriodIds.put(Integer.valueOf(i), mediaPeriodId);
    }

    @Override
    public final MediaSource.MediaPeriodId e(int i) {
        return this.mediaPeriodIds.get(Integer.valueOf(i));
    }
}
