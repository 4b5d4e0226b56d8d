/*
 * Dagger factory whose get builds a new DurationProcessor on every call, reading one value from
 * each of its three providers in scope, source store, event emitter order.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.events.EventEmitter3;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CastTimeShiftControllerFactory implements Factory {

    public final Provider<ScopeProvider> scopeProviderProvider;

    public final Provider<SourceStore2> sourceStoreProvider;

    public final Provider<EventEmitter3> eventEmitterProvider;

    public CastTimeShiftControllerFactory(Provider<ScopeProvider> provider, Provider<SourceStore2> provider2, Provider<EventEmitter3> provider3) {
        this.scopeProviderProvider = provider;
        this.sourceStoreProvider = provider2;
        this.eventEmitterProvider = provider3;
    }

    @Override
    public final Object get() {
        // Providers are read at each call and nothing is cached, so two calls return two separate
        // processors.
        return new DurationProcessor((ScopeProvider) this.scopeProviderProvider.get(), (SourceStore2) this.sourceStoreProvider.get(), (EventEmitter3) this.eventEmitterProvider.get());
    }
}
