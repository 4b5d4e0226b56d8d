/*
 * Declares an interface with no methods, holding only an empty nested Companion class.
 */
package com.bitmovin.player.core.ads;

public interface AdBreakMarker {
    public final class Companion {
    }
}
