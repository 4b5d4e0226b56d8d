/*
 * Injection factory that, on each get() call, draws a ScopeProvider, a PlaybackStateHolder and two
 * LivePlaybackPosition values from its providers, then builds a new PlaybackTimeTranslator from
 * them.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;

import javax.inject.Provider;

import inject.InstanceFactory;

public final class SessionComponentFactory implements InstanceFactory {
    public final Provider<ScopeProvider> scopeProvider;
    public final Provider<PlaybackStateHolder> storeProvider;
    /**
     * Both session providers have the same type, so only constructor position tells them apart:
     * the third constructor argument becomes the primary one and the fourth the secondary.
     */
    public final Provider<LivePlaybackPosition> primarySessionProvider;
    public final Provider<LivePlaybackPosition> secondarySessionProvider;

    public SessionComponentFactory(Provider<ScopeProvider> provider, Provider<PlaybackStateHolder> provider2, Provider<LivePlaybackPosition> provider3, Provider<LivePlaybackPosition> provider4) {
        this.scopeProvider = provider;
        this.storeProvider = provider2;
        this.primarySessionProvider = provider3;
        this.secondarySessionProvider = provider4;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        ScopeProvider scopeProvider = this.scopeProvider.get();
        PlaybackStateHolder playbackStateHolder = this.storeProvider.get();
        // Primary is passed before secondary, matching the translator's third and fourth
        // parameters.
        LivePlaybackPosition livePlaybackPosition = this.primarySessionProvider.get();
        LivePlaybackPosition livePlaybackPosition2 = this.secondarySessionProvider.get();
        return new PlaybackTimeTranslator(scopeProvider, playbackStateHolder, livePlaybackPosition, livePlaybackPosition2);
    }
}
