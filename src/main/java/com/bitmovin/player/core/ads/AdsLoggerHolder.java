/*
 * Static lazy value, computed on the first getValue call, as made in ImaAdsManager.attach.
 */
package com.bitmovin.player.core.ads;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AdsLoggerHolder {
    public static final Lazy logger = LazyKt.lazy(AdsLoggerHolder$Lookup.INSTANCE);
}
