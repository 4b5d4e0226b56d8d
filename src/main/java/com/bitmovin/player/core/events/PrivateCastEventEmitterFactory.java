/*
 * Creates a new PrivateCastEventEmitter from the provider's current Handler on every get call;
 * nothing is cached, so each caller gets its own registries.
 */
package com.bitmovin.player.core.events;

import android.os.Handler;

import javax.inject.Provider;

public final class PrivateCastEventEmitterFactory implements nk.b_2 {
    public final Provider<Handler> handlerProvider;

    public PrivateCastEventEmitterFactory(Provider<Handler> provider) {
        this.handlerProvider = provider;
    }

    @Override
    public final Object get() {
        Handler handler = this.handlerProvider.get();
        return new PrivateCastEventEmitter(handler);
    }
}
