/*
 * Injection provider that assembles a PlaybackAnalyticsListener from three injected providers:
 * store, source repository and player engine.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.playback.SourceRepository;

import javax.inject.Provider;

public final class PlaybackAnalyticsListenerFactory implements nk.b_2 {
    public final Provider<PlaybackStateHolder> storeProvider;
    public final Provider<SourceRepository> sourceProviderProvider;
    public final Provider<PlayerEngine> exoPlayerProvider;

    public PlaybackAnalyticsListenerFactory(Provider<PlaybackStateHolder> provider, Provider<SourceRepository> provider2, Provider<PlayerEngine> provider3) {
        this.storeProvider = provider;
        this.sourceProviderProvider = provider2;
        this.exoPlayerProvider = provider3;
    }

    @Override
    public final Object get() {
        // Each get() fetches its dependencies anew and returns a new listener that is already
        // registered on the engine; it stays registered until its dispose is called, so the caller
        // owns its disposal.
        return new PlaybackAnalyticsListener((PlaybackStateHolder) this.storeProvider.get(), (SourceRepository) this.sourceProviderProvider.get(), (PlayerEngine) this.exoPlayerProvider.get());
    }
}
