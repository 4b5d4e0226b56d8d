package com.bitmovin.player.core.ads;

/**
 * Told each time an ad item handler changes its load state.
 */
public interface AdStateListener {
    void onStateChanged(AdItemHandler adItemHandler, AdState state);
}
