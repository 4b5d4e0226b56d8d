/*
 * Implements p9.d_2 holding a fixed e_2 and a mutable p9.a_2 that starts null.
 */
package com.bitmovin.player.core.a;

public final class g_2 implements p9.d_2 {
    public final e_2 J;
    public p9.a_2 K;

    public g_2(e_2 playerWrapper) {
        this.J = playerWrapper;
    }
}
