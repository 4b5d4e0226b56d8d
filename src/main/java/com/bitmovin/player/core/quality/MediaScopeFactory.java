/*
 * Builds an AvailableVideoQualityProcessor from a scope provider, a source store and an event
 * emitter. Each is resolved from its provider when get runs, so every call yields a new processor
 * over whatever instances the providers return at that moment.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.events.EventEmitter3;

import factory.InstanceFactory;

import javax.inject.Provider;

public final class MediaScopeFactory implements InstanceFactory {
    public final Provider<ScopeProvider> scopeProvider;
    public final Provider<SourceStore2> sourceProvider;
    /**
     * Supplies the EventEmitter3 passed as the processor's third argument, not a player config.
     */
    public final Provider<EventEmitter3> playerConfigProvider;

    public MediaScopeFactory(Provider<ScopeProvider> scopeProvider, Provider<SourceStore2> sourceProvider, Provider<EventEmitter3> playerConfigProvider) {
        this.scopeProvider = scopeProvider;
        this.sourceProvider = sourceProvider;
        this.playerConfigProvider = playerConfigProvider;
    }

    @Override
    public final Object get() {
        ScopeProvider scope = scopeProvider.get();
        SourceStore2 sourceStore = sourceProvider.get();
        EventEmitter3 eventEmitter = playerConfigProvider.get();
        return new AvailableVideoQualityProcessor(scope, sourceStore, eventEmitter);
    }
}
