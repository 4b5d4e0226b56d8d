package com.bitmovin.player.core.cast2;

import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.mime.TimeUnitsKt;

/**
 * Converts positions between window-relative and session-relative time. Window and session start
 * times are in milliseconds.
 */
public final class LiveWindowKt {
    /**
     * For HLS the position in seconds is returned unchanged. Other types add the session start,
     * e.g. session 4000 ms and d 3.0 give 7.0.
     */
    public static final double addSourceOffset(WindowInformation windowInformation, double d, SourceType sourceType) {
        return sourceType == SourceType.Hls ? d : TimeUnitsKt.millisToSeconds(windowInformation.sessionStartTime) + d;
    }

    public static final long getOffsetFromWindow(WindowInformation windowInformation, long j) {
        return getWindowOffset(windowInformation) + j;
    }

    public static final long getPositionInSession(WindowInformation windowInformation, long j, SourceType sourceType) {
        return (sourceType == SourceType.Hls ? getWindowOffset(windowInformation) : windowInformation.windowStartTime) + j;
    }

    /**
     * Distance from session start to window start, e.g. window 10000 ms and session 4000 ms give
     * 6000.
     */
    public static final long getWindowOffset(WindowInformation windowInformation) {
        return windowInformation.windowStartTime - windowInformation.sessionStartTime;
    }

    /**
     * Maps a window-relative time in seconds to the time the player reports for a live source,
     * as for the playback position: e.g. window 10000 ms, session 4000 ms and 2.0 s give 8.0 for
     * HLS and 12.0 for other types.
     */
    public static final double convertTime(WindowInformation windowInformation, double d, SourceType sourceType) {
        return TimeUnitsKt.millisToSeconds(getPositionInSession(windowInformation, com.bitmovin.player.core.mime.MediaUtils.secondsToMillis(d), sourceType));
    }
}
