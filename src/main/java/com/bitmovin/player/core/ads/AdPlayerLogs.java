/*
 * Holds a static LOGGER, set once at class load from ln.c_2.d with AdPlayerManager.class.
 */
package com.bitmovin.player.core.ads;

public final class AdPlayerLogs {
    
    public static final ln.b_2 LOGGER;

    static {
        LOGGER = ln.c_2.d(AdPlayerManager.class);
    }
}
