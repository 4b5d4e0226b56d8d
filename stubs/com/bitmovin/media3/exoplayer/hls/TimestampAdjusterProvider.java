/** Stand-in: the media engine's TimestampAdjusterProvider: one timestamp offset per discontinuity sequence. */
package com.bitmovin.media3.exoplayer.hls;

import android.util.SparseArray;

public final class TimestampAdjusterProvider {
    public final SparseArray<Long> firstSampleTimestampsUs = new SparseArray<>();

    /**
     * Keeps one first timestamp per sequence instead of the library's TimestampAdjuster objects.
     */
    public synchronized long getFirstSampleTimestampUs(int discontinuitySequence, long defaultTimestampUs) {
        Long value = firstSampleTimestampsUs.get(discontinuitySequence);
        if (value == null) {
            firstSampleTimestampsUs.put(discontinuitySequence, defaultTimestampUs);
            return defaultTimestampUs;
        }
        return value;
    }

    public synchronized void reset() {
        firstSampleTimestampsUs.clear();
    }
}
