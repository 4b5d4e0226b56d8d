/*
 * Provider-backed factory for CastMessagingBinding. Each get() fetches the store and messaging
 * service and builds a new binding, which subscribes its own handler at once, so each instance
 * needs its own dispose call.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.actions.PlaybackStateHolder;

import javax.inject.Provider;

public final class CastMessagingBindingFactory implements nk.b_2 {
    public final Provider<CastMessagingService> castMessagingServiceProvider;
    public final Provider<PlaybackStateHolder> storeProvider;

    public CastMessagingBindingFactory(Provider<PlaybackStateHolder> storeProvider, Provider<CastMessagingService> castMessagingServiceProvider) {
        this.storeProvider = storeProvider;
        this.castMessagingServiceProvider = castMessagingServiceProvider;
    }

    @Override
    public final Object get() {
        return new CastMessagingBinding(this.storeProvider.get(), this.castMessagingServiceProvider.get());
    }
}
