/*
 * Builds a new DefaultEventEmitter on each get call, using the Handler the injected provider
 * returns at that moment; nothing is cached here.
 */
package com.bitmovin.player.core.events;

import android.os.Handler;

import javax.inject.Provider;

public final class DefaultEventEmitterFactory implements nk.b_2 {
    public final Provider<Handler> handlerProvider;

    public DefaultEventEmitterFactory(Provider<Handler> provider) {
        this.handlerProvider = provider;
    }

    @Override
    public final Object get() {
        Handler handler = this.handlerProvider.get();
        return new DefaultEventEmitter(handler);
    }
}
