/*
 * Builds LocalStartOffsetService instances from six injected javax.inject Providers, one per
 * constructor argument. Each Provider is stored at construction and only queried when get runs.
 * Dependencies are therefore resolved at creation time of each service, and the factory itself
 * holds no service instance.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.util.ScopeProvider;

import javax.inject.Provider;

public final class SourceProviderFactory implements nk.b_2 {
    public final Provider<com.bitmovin.player.core.actions.PlaybackStateHolder> storeProvider;
    public final Provider<SourceRepository> sourceProviderProvider;
    public final Provider<ScopeProvider> scopeProvider;
    public final Provider<SourceSeeker> seekerProvider;
    public final Provider<com.bitmovin.player.core.cast2.SeekService> sessionProvider;
    public final Provider<com.bitmovin.player.core.cast2.LiveEdgeProvider> timeServiceProvider;

    public SourceProviderFactory(Provider<com.bitmovin.player.core.actions.PlaybackStateHolder> storeProvider,
            Provider<SourceRepository> sourceProviderProvider,
            Provider<ScopeProvider> scopeProvider,
            Provider<SourceSeeker> seekerProvider,
            Provider<com.bitmovin.player.core.cast2.SeekService> sessionProvider,
            Provider<com.bitmovin.player.core.cast2.LiveEdgeProvider> timeServiceProvider) {
        this.storeProvider = storeProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.scopeProvider = scopeProvider;
        this.seekerProvider = seekerProvider;
        this.sessionProvider = sessionProvider;
        this.timeServiceProvider = timeServiceProvider;
    }

    /**
     * Calls get on every Provider afresh and passes the results in constructor order: store,
     * source repository, scope, seeker, seek service, live edge provider. A new
     * LocalStartOffsetService is created on each call.
     */
    @Override
    public final Object get() {
        return new LocalStartOffsetService(storeProvider.get(), sourceProviderProvider.get(), scopeProvider.get(), seekerProvider.get(), sessionProvider.get(), timeServiceProvider.get());
    }

    /**
     * Static shorthand for the constructor, taking the same Providers in the same order.
     */
    public static SourceProviderFactory create(Provider<com.bitmovin.player.core.actions.PlaybackStateHolder> storeProvider, Provider<SourceRepository> sourceProviderProvider, Provider<ScopeProvider> scopeProvider, Provider<SourceSeeker> seekerProvider, Provider<com.bitmovin.player.core.cast2.SeekService> sessionProvider, Provider<com.bitmovin.player.core.cast2.LiveEdgeProvider> timeServiceProvider) {
        return new SourceProviderFactory(storeProvider, sourceProviderProvider, scopeProvider, seekerProvider, sessionProvider, timeServiceProvider);
    }
}
