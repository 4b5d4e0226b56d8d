package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

/** Stand-in: the IMA SDK's AdsRequest (ad tag URL, user request context, content progress provider, VAST load timeout in ms). */
public class AdsRequest {
    private String adTagUrl;
    private Object userRequestContext;
    private ContentProgressProvider contentProgressProvider;
    private float vastLoadTimeout = 5000f;

    public String getAdTagUrl() { return adTagUrl; }
    public void setAdTagUrl(String adTagUrl) { this.adTagUrl = adTagUrl; }
    public Object getUserRequestContext() { return userRequestContext; }
    public void setUserRequestContext(Object userRequestContext) { this.userRequestContext = userRequestContext; }
    public ContentProgressProvider getContentProgressProvider() { return contentProgressProvider; }
    public void setContentProgressProvider(ContentProgressProvider provider) { this.contentProgressProvider = provider; }
    public float getVastLoadTimeout() { return vastLoadTimeout; }
    public void setVastLoadTimeout(float vastLoadTimeout) { this.vastLoadTimeout = vastLoadTimeout; }
}
