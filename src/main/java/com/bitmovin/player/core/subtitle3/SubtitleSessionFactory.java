/*
 * Dagger factory whose get returns a new ForcedSubtitleTrackProcessor built from a source id
 * string, a SourceStore2 and a scope provider, each read from its provider at call time.
 */
package com.bitmovin.player.core.subtitle3;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.SourceStore2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubtitleSessionFactory implements Factory {
    public final Provider<String> sourceIdProvider;
    public final Provider<SourceStore2> storeProvider;
    public final Provider<ScopeProvider> scopeProviderProvider;

    public SubtitleSessionFactory(Provider<String> sourceIdProvider, Provider<SourceStore2> storeProvider, Provider<ScopeProvider> scopeProviderProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.storeProvider = storeProvider;
        this.scopeProviderProvider = scopeProviderProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Each call yields a distinct processor; the providers are queried left to right: id,
        // store, scope.
        return new ForcedSubtitleTrackProcessor((String) this.sourceIdProvider.get(), (SourceStore2) this.storeProvider.get(), (ScopeProvider) this.scopeProviderProvider.get());
    }
}
