package com.bitmovin.player.core.actions;

import nk.b_2;

import javax.inject.Provider;

public final class PlayerStoreFactory implements b_2 {
    public final Provider<StoreDispatcher> storeProvider;
    public final Provider<PlaybackEngine> stateProvider;

    /**
     * Builds a new PlayerStore on every call, taking the dispatcher first and then the
     * PlaybackEngine.
     */
    @Override
    public Object get() {
        StoreDispatcher store = this.storeProvider.get();
        return new PlayerStore(store, this.stateProvider.get());
    }

    public PlayerStoreFactory(Provider<StoreDispatcher> storeProvider, Provider<PlaybackEngine> stateProvider) {
        this.storeProvider = storeProvider;
        this.stateProvider = stateProvider;
    }
}
