/*
 * Exposes LivePositionProvider through the LivePlaybackPosition interface. Each get() resolves the
 * store, source repository and engine providers and builds a new provider from them, so every
 * caller of get receives a fresh instance rather than a shared one.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.playback.SourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePositionProviderFactory implements Factory<LivePlaybackPosition> {
    public final Provider<PlayerEngine> exoPlayerProvider;
    public final Provider<PlaybackStateHolder> storeProvider;
    public final Provider<SourceRepository> sourceProvider;

    public LivePositionProviderFactory(Provider<PlaybackStateHolder> provider, Provider<SourceRepository> provider2, Provider<PlayerEngine> provider3) {
        this.storeProvider = provider;
        this.sourceProvider = provider2;
        this.exoPlayerProvider = provider3;
    }

    @Override
    public final LivePlaybackPosition get() {
        // The store is resolved first; the source repository and engine follow, matching the
        // constructor's parameter order.
        PlaybackStateHolder playbackStateHolder = this.storeProvider.get();
        return new LivePositionProvider(playbackStateHolder, this.sourceProvider.get(), this.exoPlayerProvider.get());
    }
}
