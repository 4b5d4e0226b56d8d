/*
 * Loads progressive ads with no asynchronous step. start and release do nothing, and attach, while
 * holding the lock, moves a handler from LOADING to LOADED after giving it a config built from its
 * item and an error listener.
 */
package com.bitmovin.player.core.ads;

import ads.ima.callbacks.AdPlaybackErrorListener;

public final class ProgressiveAdSource implements AdsController {

    /**
     * Stored by addListener; a later call replaces it.
     */
    public AdLoadListener stateListener;

    @Override
    public final void start() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void addListener(AdLoadListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public final synchronized void attach(AdItemHandler adImplHandler) {
        adImplHandler.setState(AdState.LOADING);
        adImplHandler.adConfig = new DefaultAdConfig(adImplHandler.adItem.configValue);
        adImplHandler.errorListeners.add(new AdPlaybackErrorListener(this, adImplHandler));
        adImplHandler.setState(AdState.LOADED);
    }
}
