/*
 * Holds a lazily built static value, computed by AdLoggerProvider$Lookup on the first getLogger
 * call and reused on every later call.
 */
package com.bitmovin.player.core.ads;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AdLoggerProvider {
    public static final Lazy logger = LazyKt.lazy(AdLoggerProvider$Lookup.INSTANCE);

    public static final ln.b_2 getLogger() {
        return (ln.b_2) logger.getValue();
    }
}
