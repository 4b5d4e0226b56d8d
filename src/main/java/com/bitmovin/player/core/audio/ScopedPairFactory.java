/*
 * Provider whose get builds a new RemoteAudioTrackSyncer on every call from a scope provider, a
 * PlaybackStateHolder and a CastMessagingService, each taken afresh from its injected provider.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.cast.CastMessagingService;

import javax.inject.Provider;

public final class ScopedPairFactory implements nk.b_2 {
    public final Provider<CastMessagingService> playerConfigProvider;

    public final Provider<PlaybackStateHolder> playerEventRegistryProvider;

    public final Provider<ScopeProvider> scopeProvider;

    public ScopedPairFactory(Provider<ScopeProvider> scopeProvider, Provider<PlaybackStateHolder> playerEventRegistryProvider, Provider<CastMessagingService> playerConfigProvider) {
        this.scopeProvider = scopeProvider;
        this.playerEventRegistryProvider = playerEventRegistryProvider;
        this.playerConfigProvider = playerConfigProvider;
    }

    @Override
    public final Object get() {
        // The syncer receives the scope provider first, then the PlaybackStateHolder, then the
        // CastMessagingService, as in this factory's constructor.
        RemoteAudioTrackSyncer remoteAudioTrackSyncer = new RemoteAudioTrackSyncer(this.scopeProvider.get(), this.playerEventRegistryProvider.get(), this.playerConfigProvider.get());
        return remoteAudioTrackSyncer;
    }
}
