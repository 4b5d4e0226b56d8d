package com.google.ads.interactivemedia.v3.api;

/** Stand-in: the IMA SDK's AdsManagerLoadedEvent (the loaded AdsManager and the request's user context). */
public class AdsManagerLoadedEvent {
    private final AdsManager adsManager;
    private final Object userRequestContext;

    public AdsManagerLoadedEvent(AdsManager adsManager, Object userRequestContext) {
        this.adsManager = adsManager;
        this.userRequestContext = userRequestContext;
    }

    public AdsManager getAdsManager() { return adsManager; }
    public Object getUserRequestContext() { return userRequestContext; }
}
