/*
 * Provider whose get builds a new PreferredAudioTracker on every call from a SourceStore2, an
 * AudioTrackRegistry and a scope provider, each taken afresh from its injected provider.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.audiotrack.AudioTrackRegistry;

import javax.inject.Provider;

public final class SourceScopedFactory implements nk.b_2 {
    public final Provider<AudioTrackRegistry> audioTrackRegistryProvider;

    public final Provider<ScopeProvider> scopeProvider;

    public final Provider<SourceStore2> trackRegistryProvider;

    public SourceScopedFactory(Provider<SourceStore2> trackRegistryProvider, Provider<AudioTrackRegistry> audioTrackRegistryProvider, Provider<ScopeProvider> scopeProvider) {
        this.trackRegistryProvider = trackRegistryProvider;
        this.audioTrackRegistryProvider = audioTrackRegistryProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object get() {
        // Unlike the other audio factories, the scope provider goes last here: store, then
        // registry, then scope.
        PreferredAudioTracker preferredAudioTracker = new PreferredAudioTracker(this.trackRegistryProvider.get(), this.audioTrackRegistryProvider.get(), this.scopeProvider.get());
        return preferredAudioTracker;
    }
}
