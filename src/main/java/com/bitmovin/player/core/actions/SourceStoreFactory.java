/*
 * Injection factory that builds a new SourceStore on each get call from the PlaybackStateHolder
 * and SourceState its providers return.
 */
package com.bitmovin.player.core.actions;

import nk.b_2;

import javax.inject.Provider;

public final class SourceStoreFactory implements b_2 {
    public final Provider<PlaybackStateHolder> storeProvider;
    public final Provider<SourceState> sourceStateProvider;

    @Override
    public Object get() {
        PlaybackStateHolder store = this.storeProvider.get();
        // A SourceState with a null id makes this call throw IllegalArgumentException from the
        // SourceStore constructor.
        return new SourceStore(store, this.sourceStateProvider.get());
    }

    public SourceStoreFactory(Provider<PlaybackStateHolder> storeProvider, Provider<SourceState> sourceStateProvider) {
        this.storeProvider = storeProvider;
        this.sourceStateProvider = sourceStateProvider;
    }
}
