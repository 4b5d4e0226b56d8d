/*
 * Converts between time units, so 1500 ms becomes 1.5 seconds.
 */
package com.bitmovin.player.core.mime;

import java.util.Objects;

public final class TimeUnitsKt {
    public static final double millisToSeconds(long millis) {
        Objects.requireNonNull(MediaUtils.instance);
        return millis / 1000.0d;
    }

    /**
     * Truncates to milliseconds first, so 0.0015 s gives 1000 microseconds, not 1500.
     */
    public static final long secondsToMicros(double seconds) {
        return MediaUtils.secondsToMillis(seconds) * 1000;
    }
}
