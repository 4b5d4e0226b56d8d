/*
 * Creates a CastStateHolder from an EventEmitter2 provider and a CafStateConverterCore provider.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.state.CafStateConverterCore;

import javax.inject.Provider;

public final class CastStateHolderFactory implements nk.b_2 {
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<CafStateConverterCore> cafStateConverterProvider;

    public CastStateHolderFactory(Provider<EventEmitter2> eventEmitterProvider, Provider<CafStateConverterCore> cafStateConverterProvider) {
        this.eventEmitterProvider = eventEmitterProvider;
        this.cafStateConverterProvider = cafStateConverterProvider;
    }

    @Override
    public final Object get() {
        // Queries both providers on every call and returns a new holder as Object; no instance is
        // cached here, so sharing depends on the providers.
        return new CastStateHolder(eventEmitterProvider.get(), cafStateConverterProvider.get());
    }
}
