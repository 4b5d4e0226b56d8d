package com.google.ads.interactivemedia.v3.api;

import java.util.Map;

/** Stand-in: the IMA SDK's AdEvent (type, ad, ad data), its listener and the public AdEventType enum. */
public class AdEvent {
    public enum AdEventType {
        ALL_ADS_COMPLETED, AD_BREAK_FETCH_ERROR, CLICKED, COMPLETED, CUEPOINTS_CHANGED, CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED, FIRST_QUARTILE, LOG, AD_BREAK_READY, MIDPOINT, PAUSED, RESUMED, SKIPPABLE_STATE_CHANGED,
        SKIPPED, STARTED, TAPPED, ICON_TAPPED, ICON_FALLBACK_IMAGE_CLOSED, THIRD_QUARTILE, LOADED, AD_PROGRESS,
        AD_BUFFERING, AD_BREAK_STARTED, AD_BREAK_ENDED, AD_PERIOD_STARTED, AD_PERIOD_ENDED
    }

    private final AdEventType type;
    private final Ad ad;
    private final Map<String, String> adData;

    public AdEvent(AdEventType type, Ad ad, Map<String, String> adData) {
        this.type = type;
        this.ad = ad;
        this.adData = adData;
    }

    public AdEventType getType() { return type; }
    public Ad getAd() { return ad; }
    public Map<String, String> getAdData() { return adData; }

    @Override
    public String toString() { return "AdEvent[type=" + type + "]"; }

    public interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }
}
