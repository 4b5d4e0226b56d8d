/*
 * Dagger factory that builds a TrackSelectionController on each get() call, reading the source id
 * and store from their providers at that moment.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.actions.SourceStore2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackSelectionControllerFactory implements Factory {
    public final Provider<String> sourceIdProvider;
    public final Provider<SourceStore2> storeProvider;

    public TrackSelectionControllerFactory(Provider<String> provider, Provider<SourceStore2> provider2) {
        this.sourceIdProvider = provider;
        this.storeProvider = provider2;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Nothing is cached here, so two calls give two controllers.
        return new TrackSelectionController(this.sourceIdProvider.get(), this.storeProvider.get());
    }
}
