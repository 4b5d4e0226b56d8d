/*
 * Provider-backed factory. Each get() builds a new CastListenerRegistration from a freshly fetched
 * castContext and listener, so each call also hands that listener over and replays the current
 * session again.
 */
package com.bitmovin.player.core.cast;

import javax.inject.Provider;

public final class CastListenerRegistrationFactory implements nk.b_2 {
    public final Provider<gb.b_2> castContextProvider;
    public final Provider<CastSessionManagerListener> listenerProvider;

    public CastListenerRegistrationFactory(Provider<gb.b_2> castContextProvider, Provider<CastSessionManagerListener> listenerProvider) {
        this.castContextProvider = castContextProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        return new CastListenerRegistration(this.castContextProvider.get(), this.listenerProvider.get());
    }
}
