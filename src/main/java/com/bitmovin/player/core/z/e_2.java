package com.bitmovin.player.core.z;

/** A key-mapper file class whose static field g the cache-key lambda reads before it maps a DataSpec. */
public final class e_2 {
    public static int g;

    private e_2() {
    }
}
