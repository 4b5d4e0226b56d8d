/*
 * Computes a window's position: the window's O when it is not the sentinel -9223372036854775807L,
 * otherwise Util.o0 of its Z plus the offset j.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.util.Util;

public final class WindowUtils {
    public static final long getWindowPosition(Timeline.Window window, long j) {
        Long positionOfWindowAtZeroUs = window.O;
        if (!Boolean.valueOf(positionOfWindowAtZeroUs.longValue() != -9223372036854775807L).booleanValue()) {
            positionOfWindowAtZeroUs = null;
        }
        return positionOfWindowAtZeroUs != null ? positionOfWindowAtZeroUs.longValue() : Util.o0(window.Z) + j;
    }
}
