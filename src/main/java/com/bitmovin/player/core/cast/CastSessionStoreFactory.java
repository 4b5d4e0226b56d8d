/*
 * Creates a CastSessionStore from four javax.inject providers, passed in the order scope provider,
 * PlayerStore2, event emitter, gb.b_2 context.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlayerStore2;
import com.bitmovin.player.core.events.EventEmitter2;

import javax.inject.Provider;

public final class CastSessionStoreFactory implements nk.b_2 {
    public final Provider<ScopeProvider> scopeProviderProvider;
    public final Provider<PlayerStore2> castStateProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<gb.b_2> castContextProvider;

    public CastSessionStoreFactory(Provider<ScopeProvider> scopeProviderProvider, Provider<PlayerStore2> castStateProvider, Provider<EventEmitter2> eventEmitterProvider, Provider<gb.b_2> castContextProvider) {
        this.scopeProviderProvider = scopeProviderProvider;
        this.castStateProvider = castStateProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.castContextProvider = castContextProvider;
    }

    @Override
    public final Object get() {
        // Every call queries all four providers and builds a new store, returned as Object; the
        // factory keeps no instance, so two get calls yield two stores that share only what the
        // providers share.
        return new CastSessionStore(scopeProviderProvider.get(), castStateProvider.get(), eventEmitterProvider.get(), castContextProvider.get());
    }
}
