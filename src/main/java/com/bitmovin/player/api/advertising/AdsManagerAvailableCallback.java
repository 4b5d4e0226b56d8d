package com.bitmovin.player.api.advertising;

/** Called when the IMA ads manager of an ad break is available. */
public interface AdsManagerAvailableCallback {
}
