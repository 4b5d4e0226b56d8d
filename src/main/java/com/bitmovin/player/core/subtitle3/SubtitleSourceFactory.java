/*
 * Dagger factory whose get returns a new RemoteSelectedSubtitleTrackProcessor, wiring in a scope
 * provider, the playback state holder and a cast messaging service taken from their providers on
 * each call.
 */
package com.bitmovin.player.core.subtitle3;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.cast.CastMessagingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubtitleSourceFactory implements Factory {

    public final Provider<ScopeProvider> scopeProviderProvider;
    public final Provider<PlaybackStateHolder> storeProvider;
    /**
     * Supplies the CastMessagingService, which is the processor's third argument.
     */
    public final Provider<CastMessagingService> playerProvider;

    public SubtitleSourceFactory(Provider<ScopeProvider> scopeProviderProvider,
                                 Provider<PlaybackStateHolder> storeProvider,
                                 Provider<CastMessagingService> playerProvider) {
        this.scopeProviderProvider = scopeProviderProvider;
        this.storeProvider = storeProvider;
        this.playerProvider = playerProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // No instance is reused between calls; every provider is asked again.
        return new RemoteSelectedSubtitleTrackProcessor((ScopeProvider) this.scopeProviderProvider.get(), (PlaybackStateHolder) this.storeProvider.get(), (CastMessagingService) this.playerProvider.get());
    }
}
