package com.bitmovin.player.api.advertising;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

/**
 * Called before the IMA SDK is initialized, with the IMA settings it is initialized with. The player
 * sets the player type and version, ad break autoplay and debug mode after this call.
 */
public interface BeforeInitializationCallback {
    void beforeInitialization(ImaSdkSettings settings);
}
