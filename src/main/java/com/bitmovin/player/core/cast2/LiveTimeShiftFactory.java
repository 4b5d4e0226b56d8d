/*
 * Dagger factory whose get builds a new TimeChangedEventEmittingService on every call, pulling one
 * value from each of its four providers in scope, store, player config, event emitter order.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.events.EventEmitter2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LiveTimeShiftFactory implements Factory {

    public final Provider<ScopeProvider> scopeProviderProvider;

    public final Provider<PlaybackStateHolder> storeProvider;

    public final Provider<PlayerConfig> playerConfigProvider;

    public final Provider<EventEmitter2> eventEmitterProvider;

    public LiveTimeShiftFactory(Provider<ScopeProvider> provider, Provider<PlaybackStateHolder> provider2, Provider<PlayerConfig> provider3, Provider<EventEmitter2> provider4) {
        this.scopeProviderProvider = provider;
        this.storeProvider = provider2;
        this.playerConfigProvider = provider3;
        this.eventEmitterProvider = provider4;
    }

    @Override
    public final Object get() {
        // Providers are read at each call rather than in the constructor, so the service receives
        // whatever each provider supplies at that moment, and nothing is cached between calls.
        return new TimeChangedEventEmittingService((ScopeProvider) this.scopeProviderProvider.get(), (PlaybackStateHolder) this.storeProvider.get(), (PlayerConfig) this.playerConfigProvider.get(), (EventEmitter2) this.eventEmitterProvider.get());
    }
}
