/*
 * Provider-backed factory for CastSessionManagerListener. Each get() fetches the store and both
 * emitters and returns a new listener. CastListenerRegistrationFactory asks its own provider for
 * the listener, so whether registration and other users share one instance depends on how that
 * provider is bound.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.actions.PlayerStore2;
import com.bitmovin.player.core.events.CastEventEmitter;
import com.bitmovin.player.core.events.EventEmitter2;

import javax.inject.Provider;

public final class CastSessionManagerListenerFactory implements nk.b_2 {
    public final Provider<CastEventEmitter> castEventEmitterProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<PlayerStore2> storeProvider;

    public CastSessionManagerListenerFactory(Provider<PlayerStore2> storeProvider, Provider<EventEmitter2> eventEmitterProvider, Provider<CastEventEmitter> castEventEmitterProvider) {
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.castEventEmitterProvider = castEventEmitterProvider;
    }

    @Override
    public final Object get() {
        return new CastSessionManagerListener(this.storeProvider.get(), this.eventEmitterProvider.get(), this.castEventEmitterProvider.get());
    }
}
