/*
 * Reports an ad as due once the current time reaches its recomputed break time, and never when
 * that time is null.
 */
package com.bitmovin.player.core.ads;

public final class AdItemUtils {
    public static final boolean isAdDue(AdItemHandler handler, double currentTime, Double duration) {
        Double nv = handler.updateBreakTime(duration);
        return nv != null && currentTime >= nv;
    }
}
