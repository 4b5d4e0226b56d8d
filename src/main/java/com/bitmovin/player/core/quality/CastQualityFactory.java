/*
 * Builds a SelectedVideoQualityProcessor on demand from four injected providers: a source store,
 * an event emitter, an audio track registry and a scope provider. Each call to get resolves every
 * provider anew and passes the results to the processor constructor in that fixed order. Any
 * sharing or scoping of instances therefore depends on what the providers themselves return.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.trackinfo.AudioTrackRegistry;

import factory.InstanceFactory;

import javax.inject.Provider;

public final class CastQualityFactory implements InstanceFactory {
    public final Provider<SourceStore2> sourceStoreProvider;
    public final Provider<EventEmitter3> eventEmitterProvider;
    public final Provider<AudioTrackRegistry> trackSelectorProvider;
    public final Provider<ScopeProvider> scopeProvider;

    public CastQualityFactory(Provider<SourceStore2> sourceStoreProvider, Provider<EventEmitter3> eventEmitterProvider, Provider<AudioTrackRegistry> trackSelectorProvider, Provider<ScopeProvider> scopeProvider) {
        this.sourceStoreProvider = sourceStoreProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.trackSelectorProvider = trackSelectorProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object get() {
        // Providers are only stored by the constructor and are resolved here when get is called,
        // so the factory can exist before its dependencies are built.
        SourceStore2 sourceStore = sourceStoreProvider.get();
        EventEmitter3 eventEmitter = eventEmitterProvider.get();
        AudioTrackRegistry trackSelector = trackSelectorProvider.get();
        ScopeProvider scopeProvider = this.scopeProvider.get();
        return new SelectedVideoQualityProcessor(sourceStore, eventEmitter, trackSelector, scopeProvider);
    }
}
