/*
 * Reads a volume value from the session's fb.s0_2 client and returns it times 100, rounded to an
 * int.
 */
package com.bitmovin.player.core.cast;

public final class CastVolumeUtils {
    public static final int getVolumePercent(gb.e_2 castSession) {
        sb.r_2.e("Must be called from the main thread.");
        fb.s0_2 castClient = castSession.i;
        double volume;
        if (castClient != null && castClient.p()) {
            castClient.j();
            volume = castClient.v;
        } else {
            volume = 0.0;
        }
        // Example: 0.456 gives 45.6, rounded to 46; with no client, or when p() is false, the
        // result is 0, and NaN throws.
        double d5 = volume * 100;
        if (!Double.isNaN(d5)) {
            // Values outside the int range are clamped
            return d5 > 2.147483647E09 ? Integer.MAX_VALUE : d5 < -2.147483648E09 ? Integer.MIN_VALUE : (int) Math.round(d5);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }
}
