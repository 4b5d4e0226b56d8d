/*
 * Builds a new LiveEdgeDispatcher on each get(). The playback store provider is resolved at that
 * moment and passed in as the dispatcher's only dependency.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.player.core.actions.PlaybackStateHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveEdgeDispatcherFactory implements Factory<LiveEdgeDispatcher> {
    public final Provider<PlaybackStateHolder> storeProvider;

    public LiveEdgeDispatcherFactory(Provider<PlaybackStateHolder> provider) {
        this.storeProvider = provider;
    }

    @Override
    public final LiveEdgeDispatcher get() {
        return new LiveEdgeDispatcher(this.storeProvider.get());
    }
}
