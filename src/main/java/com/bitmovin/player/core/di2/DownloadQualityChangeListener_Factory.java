/*
 * Dagger factory that builds a DownloadQualityChangeListener from a source id provider, a store
 * provider and an event emitter provider.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.events.EventEmitter3;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DownloadQualityChangeListener_Factory implements Factory {
    /**
     * Provider order matches the listener constructor's parameter order.
     */
    public final Provider<String> sourceIdProvider;
    public final Provider<SourceStore2> storeProvider;
    public final Provider<EventEmitter3> eventEmitterProvider;

    public DownloadQualityChangeListener_Factory(Provider<String> sourceIdProvider, Provider<SourceStore2> storeProvider, Provider<EventEmitter3> eventEmitterProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    @Override
    public final Object get() {
        // Each get() reads all three providers again and returns a new listener; nothing is cached
        // here.
        return new DownloadQualityChangeListener(this.sourceIdProvider.get(), this.storeProvider.get(), this.eventEmitterProvider.get());
    }
}
