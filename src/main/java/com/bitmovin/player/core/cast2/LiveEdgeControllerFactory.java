/*
 * Supplies PlayheadModeProcessor instances to the dependency graph. The constructor and create
 * only store the six providers. Nothing is resolved until get() runs, so building the factory
 * never touches the dependencies. Both entry points take the providers in the order scope, store,
 * event emitter, source repository, engine, observer. get passes the resolved values to the
 * processor's constructor in that same order.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.SourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a PlayheadModeProcessor from six providers. Each get() resolves every provider
 * and constructs a new instance.
 */
public final class LiveEdgeControllerFactory implements Factory<PlayheadModeProcessor> {
    /**
     * trackProvider supplies the EventEmitter2, which is passed third to the processor.
     */
    public final Provider<EventEmitter2> trackProvider;
    /**
     * exoPlayerProvider supplies the PlayerEngine, which is passed fifth.
     */
    public final Provider<PlayerEngine> exoPlayerProvider;
    public final Provider<LiveEdgeObserver> observerProvider;
    public final Provider<SourceRepository> sourceProvider;
    public final Provider<PlaybackStateHolder> storeProvider;
    public final Provider<ScopeProvider> scopeProvider;

    /**
     * The parameter order differs from the field declaration order, so this positional mapping
     * must stay aligned with create and get.
     */
    public LiveEdgeControllerFactory(Provider<ScopeProvider> provider, Provider<PlaybackStateHolder> provider2, Provider<EventEmitter2> provider3, Provider<SourceRepository> provider4, Provider<PlayerEngine> provider5, Provider<LiveEdgeObserver> provider6) {
        this.scopeProvider = provider;
        this.storeProvider = provider2;
        this.trackProvider = provider3;
        this.sourceProvider = provider4;
        this.exoPlayerProvider = provider5;
        this.observerProvider = provider6;
    }

    public static LiveEdgeControllerFactory create(Provider<ScopeProvider> scopeProvider, Provider<PlaybackStateHolder> storeProvider, Provider<EventEmitter2> trackProvider, Provider<SourceRepository> sourceProvider, Provider<PlayerEngine> exoPlayerProvider, Provider<LiveEdgeObserver> observerProvider) {
        return new LiveEdgeControllerFactory(scopeProvider, storeProvider, trackProvider, sourceProvider, exoPlayerProvider, observerProvider);
    }

    @Override
    public final PlayheadModeProcessor get() {
        // No instance is cached, so each call yields a distinct processor. An exception from any
        // provider propagates and no processor is built.
        return new PlayheadModeProcessor(this.scopeProvider.get(), this.storeProvider.get(), this.trackProvider.get(), this.sourceProvider.get(), this.exoPlayerProvider.get(), this.observerProvider.get());
    }
}
