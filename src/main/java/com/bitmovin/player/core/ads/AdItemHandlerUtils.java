package com.bitmovin.player.core.ads;

import com.bitmovin.player.base.internal.logging.InternalLogger;
import kotlin.Lazy;

public final class AdItemHandlerUtils {
    /**
     * The manager's destroy() is called first. setAdsManager(null) then detaches the listeners, and
     * DESTROYED is reported last.
     */
    public static final void destroyHandler(AdItemHandler adItemHandler) {
        com.google.ads.interactivemedia.v3.api.AdsManager adsManager = adItemHandler.adsManager;
        if (adsManager != null) {
            adsManager.destroy();
        }
        adItemHandler.setAdsManager(null);
        Lazy lazyLogger = InternalLogger.lazyLogger;
        adItemHandler.setState(AdState.DESTROYED);
    }
}
