/*
 * Creates a CastStateProvider from a Handler provider and an EventEmitter2 provider, querying both
 * anew on each get call and returning a new provider as Object each time.
 */
package com.bitmovin.player.core.cast;

import android.os.Handler;

import com.bitmovin.player.core.events.EventEmitter2;

import javax.inject.Provider;

public final class CastStateProviderFactory implements nk.b_2 {
    public final Provider<Handler> mainHandlerProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;

    public CastStateProviderFactory(Provider<Handler> mainHandlerProvider, Provider<EventEmitter2> eventEmitterProvider) {
        this.mainHandlerProvider = mainHandlerProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    @Override
    public final Object get() {
        return new CastStateProvider(mainHandlerProvider.get(), eventEmitterProvider.get());
    }
}
