package com.google.ads.interactivemedia.v3.api;

/** Stand-in: the IMA SDK's UiElement (public API enum). */
public enum UiElement {
    AD_ATTRIBUTION,
    COUNTDOWN
}
