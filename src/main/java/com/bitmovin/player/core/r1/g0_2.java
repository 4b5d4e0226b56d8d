package com.bitmovin.player.core.r1;

/** Time unit helpers as the network events use them: b = milliseconds to seconds. */
public final class g0_2 {
    private g0_2() {
    }

    public static double b(long milliseconds) {
        return milliseconds / 1000.0;
    }
}
