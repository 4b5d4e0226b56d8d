/*
 * Dagger factory whose get builds a new SelectedSubtitleTrackProcessor from a SourceStore2, an
 * EventEmitter3, an AudioTrackRegistry and a scope provider, each obtained from its provider when
 * get runs.
 */
package com.bitmovin.player.core.subtitle3;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.audio.AudioTrackRegistry;
import com.bitmovin.player.core.events.EventEmitter3;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubtitleSourceFactoryB implements Factory {
    public final Provider<SourceStore2> storeProvider;
    public final Provider<EventEmitter3> trackProvider;
    /**
     * Supplies the AudioTrackRegistry, which is the processor's third argument.
     */
    public final Provider<AudioTrackRegistry> playerProvider;
    public final Provider<ScopeProvider> scopeProviderProvider;

    public SubtitleSourceFactoryB(Provider<SourceStore2> storeProvider, Provider<EventEmitter3> trackProvider, Provider<AudioTrackRegistry> playerProvider, Provider<ScopeProvider> scopeProviderProvider) {
        this.storeProvider = storeProvider;
        this.trackProvider = trackProvider;
        this.playerProvider = playerProvider;
        this.scopeProviderProvider = scopeProviderProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Argument order is store, emitter, registry, scope, and a new processor is returned on
        // every call.
        return new SelectedSubtitleTrackProcessor((SourceStore2) this.storeProvider.get(), (EventEmitter3) this.trackProvider.get(), (AudioTrackRegistry) this.playerProvider.get(), (ScopeProvider) this.scopeProviderProvider.get());
    }
}
