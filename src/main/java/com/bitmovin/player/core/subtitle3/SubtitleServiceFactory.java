/*
 * Dagger factory whose get builds a new SubtitleService from a scope provider, a SourceStore2 and
 * an EventEmitter3, each fetched from its provider on every call.
 */
package com.bitmovin.player.core.subtitle3;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.events.EventEmitter3;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubtitleServiceFactory implements Factory {

    public final Provider<ScopeProvider> scopeProvider;
    /**
     * Supplies the SourceStore2, which is passed as the service's second argument.
     */
    public final Provider<SourceStore2> cueStoreProvider;
    /**
     * Supplies the EventEmitter3, which is passed as the service's third argument.
     */
    public final Provider<EventEmitter3> trackStoreProvider;

    public SubtitleServiceFactory(Provider<ScopeProvider> scopeProvider,
                                  Provider<SourceStore2> cueStoreProvider,
                                  Provider<EventEmitter3> trackStoreProvider) {
        this.scopeProvider = scopeProvider;
        this.cueStoreProvider = cueStoreProvider;
        this.trackStoreProvider = trackStoreProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Arguments go in the order scope, store, emitter, and a fresh service comes back on each
        // call.
        return new SubtitleService((ScopeProvider) this.scopeProvider.get(), (SourceStore2) this.cueStoreProvider.get(), (EventEmitter3) this.trackStoreProvider.get());
    }
}
