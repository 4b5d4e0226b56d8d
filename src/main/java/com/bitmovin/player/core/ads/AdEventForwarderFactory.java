/*
 * Dagger factory that builds a new AdEventForwarder on every get() call, taking the emitter from
 * its provider at that moment rather than at construction.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.core.events.EventEmitter2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AdEventForwarderFactory implements Factory {
    public final Provider<EventEmitter2> eventEmitter;

    public AdEventForwarderFactory(Provider<EventEmitter2> provider) {
        this.eventEmitter = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new AdEventForwarder(this.eventEmitter.get());
    }
}
