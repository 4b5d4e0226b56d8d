/*
 * Dependency injection factory that builds a new DefaultDrmService from five providers on each
 * call to get. Nothing is cached, so each call gives an independent service that starts its own
 * window information collection and must be disposed separately.
 */
package com.bitmovin.player.core.drm;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter3;

import javax.inject.Provider;

import injection.Factory;

public final class DefaultDrmServiceFactory implements Factory {
    /**
     * Supplies the id used to find this source's HLS manifest in the player timeline.
     */
    public final Provider<String> sourceIdProvider;
    public final Provider<ScopeProvider> scopeProvider;
    public final Provider<SourceStore2> storeProvider;
    public final Provider<EventEmitter3> eventEmitterProvider;
    public final Provider<PlayerEngine> exoPlayerProvider;

    public DefaultDrmServiceFactory(Provider<String> sourceIdProvider, Provider<ScopeProvider> scopeProvider, Provider<SourceStore2> storeProvider, Provider<EventEmitter3> eventEmitterProvider, Provider<PlayerEngine> exoPlayerProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.exoPlayerProvider = exoPlayerProvider;
    }

    /**
     * Reads the providers in constructor parameter order and passes their values straight through;
     * every call reads each provider again.
     */
    @Override
    public final Object get() {
        String sourceId = this.sourceIdProvider.get();
        ScopeProvider scopeProvider = this.scopeProvider.get();
        SourceStore2 store = this.storeProvider.get();
        EventEmitter3 eventEmitter = this.eventEmitterProvider.get();
        PlayerEngine exoPlayer = this.exoPlayerProvider.get();
        return new DefaultDrmService(sourceId, scopeProvider, store, eventEmitter, exoPlayer);
    }


    /**
     * Static creation helper equal to the constructor, taking the same five providers in the same
     * order.
     */
    public static DefaultDrmServiceFactory newInstance(Provider<String> sourceIdProvider, Provider<ScopeProvider> scopeProvider, Provider<SourceStore2> storeProvider, Provider<EventEmitter3> eventEmitterProvider, Provider<PlayerEngine> exoPlayerProvider) {
        return new DefaultDrmServiceFactory(sourceIdProvider, scopeProvider, storeProvider, eventEmitterProvider, exoPlayerProvider);
    }
}
