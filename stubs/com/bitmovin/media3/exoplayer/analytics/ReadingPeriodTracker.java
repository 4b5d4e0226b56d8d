/** Stand-in: the fork's ReadingPeriodTracker: which media period a renderer (by id) is reading (a set, e get). */
package com.bitmovin.media3.exoplayer.analytics;

import com.bitmovin.media3.exoplayer.source.MediaSource;

public interface ReadingPeriodTracker {
    /** Records the period that id reads now (null clears it). */
    void a(int id, MediaSource.MediaPeriodId mediaPeriodId);

    /** The period id reads, or null. */
    MediaSource.MediaPeriodId e(int id);

    /** Real name of e. */
    default MediaSource.MediaPeriodId getMediaPeriodId(int id) {
        return e(id);
    }
}
