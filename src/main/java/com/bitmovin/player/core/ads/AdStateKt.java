/*
 * Reports whether an ad state is terminal: true only for ERROR or DESTROYED, false for the other
 * three.
 */
package com.bitmovin.player.core.ads;

import app.bridge2.InteropUtils;

public final class AdStateKt {
    public static final boolean isTerminal(AdState adState) {
        InteropUtils.checkParameterNotNull(adState, "<this>");
        return adState == AdState.ERROR || adState == AdState.DESTROYED;
    }
}
