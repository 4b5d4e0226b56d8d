/*
 * Singleton zero-argument function run by the lazy holder in AdLoggerProvider; its result, built
 * from the ImaAdPlayer class, becomes that holder's cached value.
 */
package com.bitmovin.player.core.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdLoggerProvider$Lookup extends Lambda implements Function0 {
    public static final AdLoggerProvider$Lookup INSTANCE = new AdLoggerProvider$Lookup();

    public AdLoggerProvider$Lookup() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ln.c_2.d(ImaAdPlayer.class);
    }
}
