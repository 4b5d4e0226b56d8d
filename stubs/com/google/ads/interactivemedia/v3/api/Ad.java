package com.google.ads.interactivemedia.v3.api;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** Stand-in: the IMA SDK's Ad (public API getters), filled from the VAST document the stand-in loads. */
public class Ad {
    String adId = "";
    String title = "";
    String description = "";
    String adSystem = "";
    String[] adWrapperIds = new String[0];
    String advertiserName = "";
    String creativeId = "";
    String creativeAdId = "";
    String universalAdIdValue = "unknown";
    String universalAdIdRegistry = "unknown";
    String surveyUrl;
    String contentType = "";
    int vastMediaBitrate;
    String dealId = "";
    String traffickingParameters = "";
    double duration = -1.0;
    double skipTimeOffset = -1.0;
    boolean linear = true;
    int width;
    int height;
    int vastMediaWidth;
    int vastMediaHeight;
    String mediaUrl;
    String clickThroughUrl;
    AdPodInfo adPodInfo = new AdPodInfo(1, 1, 0, -1);
    Set<UiElement> uiElements = EnumSet.allOf(UiElement.class);

    public String getAdId() { return adId; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getAdSystem() { return adSystem; }
    public String[] getAdWrapperIds() { return adWrapperIds; }
    public String getAdvertiserName() { return advertiserName; }
    public String getCreativeId() { return creativeId; }
    public String getCreativeAdId() { return creativeAdId; }
    public String getUniversalAdIdValue() { return universalAdIdValue; }
    public String getUniversalAdIdRegistry() { return universalAdIdRegistry; }
    public String getSurveyUrl() { return surveyUrl; }
    public String getContentType() { return contentType; }
    public int getVastMediaBitrate() { return vastMediaBitrate; }
    public String getDealId() { return dealId; }
    public String getTraffickingParameters() { return traffickingParameters; }
    public double getDuration() { return duration; }
    public double getSkipTimeOffset() { return skipTimeOffset; }
    public boolean isSkippable() { return skipTimeOffset >= 0; }
    public boolean isLinear() { return linear; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getVastMediaWidth() { return vastMediaWidth; }
    public int getVastMediaHeight() { return vastMediaHeight; }
    public AdPodInfo getAdPodInfo() { return adPodInfo; }
    /** The stand-in draws no UI of its own, so it can always be disabled. */
    public boolean isUiDisabled() { return true; }
    public Set<UiElement> getUiElements() { return Collections.unmodifiableSet(uiElements); }

    @Override
    public String toString() { return "Ad[id=" + adId + ", media=" + mediaUrl + "]"; }
}
