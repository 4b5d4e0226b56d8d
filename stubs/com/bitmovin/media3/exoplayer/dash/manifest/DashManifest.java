/** Stand-in: the media engine's DashManifest (a availabilityStartTimeMs, e(i) period duration in us, b(i) getPeriod). */
package com.bitmovin.media3.exoplayer.dash.manifest;

import java.util.Collections;
import java.util.List;

/**
 * Holds fewer fields and has no copy(streamKeys); the library's also keeps publish time, update
 * period, UTC timing and location, and is a FilterableManifest.
 */
public class DashManifest {
    public static final long TIME_UNSET = -9223372036854775807L;

    public final long a;
    public final long availabilityStartTimeMs;
    public final long durationMs;
    public final long minBufferTimeMs;
    public final boolean dynamic;
    public final long timeShiftBufferDepthMs;
    public final List<Period> periods;

    public DashManifest(long availabilityStartTimeMs, long durationMs, long minBufferTimeMs, boolean dynamic, long timeShiftBufferDepthMs, List<Period> periods) {
        this.a = this.availabilityStartTimeMs = availabilityStartTimeMs;
        this.durationMs = durationMs;
        this.minBufferTimeMs = minBufferTimeMs;
        this.dynamic = dynamic;
        this.timeShiftBufferDepthMs = timeShiftBufferDepthMs;
        this.periods = Collections.unmodifiableList(periods);
    }

    public final int getPeriodCount() {
        return periods.size();
    }

    /** getPeriod. */
    public final Period b(int index) {
        return periods.get(index);
    }

    public final Period getPeriod(int index) {
        return b(index);
    }

    /** getPeriodDurationUs. */
    public final long e(int index) {
        if (index == periods.size() - 1) {
            return durationMs == TIME_UNSET ? TIME_UNSET : (durationMs - periods.get(index).startMs) * 1000;
        }
        return (periods.get(index + 1).startMs - periods.get(index).startMs) * 1000;
    }
}
