/*
 * Singleton zero-argument function run by the lazy holder in AdsLoggerHolder; its result, built
 * from the ImaAdsManager class, becomes that holder's cached value.
 */
package com.bitmovin.player.core.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdsLoggerHolder$Lookup extends Lambda implements Function0 {
    public static final AdsLoggerHolder$Lookup INSTANCE = new AdsLoggerHolder$Lookup();

    public AdsLoggerHolder$Lookup() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ln.c_2.d(ImaAdsManager.class);
    }
}
