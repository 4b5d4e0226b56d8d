/*
 * Provider whose get builds a new AvailableAudioTracker on every call from a scope provider, a
 * SourceStore2 and an EventEmitter3, each taken afresh from its injected provider.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.events.EventEmitter3;

import javax.inject.Provider;

public final class ScopedServiceFactory implements nk.b_2 {

    public final Provider<SourceStore2> eventRegistry;

    public final Provider<ScopeProvider> scopeProvider;

    public final Provider<EventEmitter3> eventBus;

    public ScopedServiceFactory(Provider<ScopeProvider> scopeProvider, Provider<SourceStore2> eventRegistry, Provider<EventEmitter3> eventBus) {
        this.scopeProvider = scopeProvider;
        this.eventRegistry = eventRegistry;
        this.eventBus = eventBus;
    }

    @Override
    public final Object get() {
        // The argument order, scope provider, store, emitter, matches this factory's constructor.
        AvailableAudioTracker availableAudioTracker = new AvailableAudioTracker(this.scopeProvider.get(), this.eventRegistry.get(), this.eventBus.get());
        return availableAudioTracker;
    }
}
