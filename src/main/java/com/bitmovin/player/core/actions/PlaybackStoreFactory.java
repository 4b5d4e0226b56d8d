/*
 * Injection factory that builds a new PlaybackStore on each get call from the store and the
 * PlaybackState its two providers return.
 */
package com.bitmovin.player.core.actions;

import nk.b_2;

import javax.inject.Provider;

public final class PlaybackStoreFactory implements b_2 {
    public final Provider<PlayerStore2> storeProvider;
    public final Provider<PlaybackState> stateProvider;

    @Override
    public Object get() {
        PlayerStore2 store = this.storeProvider.get();
        // Both providers are asked again on every call.
        return new PlaybackStore(store, this.stateProvider.get());
    }

    public PlaybackStoreFactory(Provider<PlayerStore2> storeProvider, Provider<PlaybackState> stateProvider) {
        this.storeProvider = storeProvider;
        this.stateProvider = stateProvider;
    }
}
