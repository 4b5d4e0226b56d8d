/*
 * Holds one static field, set once from ln.c_2.d with CastPlayerController.class as its argument.
 */
package com.bitmovin.player.core.cast;

public final class CastLogging {
    public static final ln.b_2 logger = ln.c_2.d(CastPlayerController.class);
}
