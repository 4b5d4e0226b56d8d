/*
 * Supplies a DefaultSourceProvider built from the playback state holder and SourceRegistry
 * providers.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.actions.PlaybackStateHolder;

import javax.inject.Provider;

import wiring.ProviderFactory;

public final class SourceRegistryFactory implements ProviderFactory {
    public final Provider<PlaybackStateHolder> storeProvider;
    public final Provider<SourceRegistry> sourceRegistryProvider;

    public SourceRegistryFactory(Provider<PlaybackStateHolder> storeProvider, Provider<SourceRegistry> sourceRegistryProvider) {
        this.storeProvider = storeProvider;
        this.sourceRegistryProvider = sourceRegistryProvider;
    }

    /**
     * Each call resolves both providers anew and returns a fresh provider object.
     */
    @Override
    public final Object get() {
        return new DefaultSourceProvider(this.storeProvider.get(), this.sourceRegistryProvider.get());
    }
}
