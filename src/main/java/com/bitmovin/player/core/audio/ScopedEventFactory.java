/*
 * Provider whose get builds a new SelectedAudioProcessor on every call from a scope provider, a
 * SourceStore2 and an EventEmitter3, each taken afresh from its injected provider.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.events.EventEmitter3;

import javax.inject.Provider;

public final class ScopedEventFactory implements nk.b_2 {
    public final Provider<SourceStore2> scopeEventRegistryProvider;

    public final Provider<EventEmitter3> sourceEventBusProvider;

    public final Provider<ScopeProvider> scopeProvider;

    public ScopedEventFactory(Provider<ScopeProvider> scopeProvider, Provider<SourceStore2> scopeEventRegistryProvider, Provider<EventEmitter3> sourceEventBusProvider) {
        this.scopeProvider = scopeProvider;
        this.scopeEventRegistryProvider = scopeEventRegistryProvider;
        this.sourceEventBusProvider = sourceEventBusProvider;
    }

    @Override
    public final Object get() {
        // The processor receives the scope provider first, then the SourceStore2, then the
        // EventEmitter3, the same order as this factory's constructor.
        SelectedAudioProcessor selectedAudioProcessor = new SelectedAudioProcessor(this.scopeProvider.get(), this.scopeEventRegistryProvider.get(), this.sourceEventBusProvider.get());
        return selectedAudioProcessor;
    }
}
