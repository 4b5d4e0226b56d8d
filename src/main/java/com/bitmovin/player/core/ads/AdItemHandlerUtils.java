package com.bitmovin.player.core.ads;

import com.bitmovin.player.base.internal.logging.InternalLogger;

public final class AdItemHandlerUtils {
    /**
     * The manager's h() is called first. setAdsManager(null) then detaches the listeners, and
     * DESTROYED is reported last.
     */
    public static final void destroyHandler(AdItemHandler adItemHandler) {
        o9.f_2 adsManager = adItemHandler.adsManager;
        if (adsManager != null) {
            ((com.google.ads.interactivemedia.v3.impl.e1_2) adsManager).h();
        }
        adItemHandler.setAdsManager(null);
        xk.j_2 lazyLogger = InternalLogger.lazyLogger;
        adItemHandler.setState(AdState.DESTROYED);
    }
}
