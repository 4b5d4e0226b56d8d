package com.bitmovin.player.api.advertising;

/** Called before the IMA SDK is initialized. */
public interface BeforeInitializationCallback {
    void beforeInitialization();
}
