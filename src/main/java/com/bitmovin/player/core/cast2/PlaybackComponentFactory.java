/*
 * Injection factory whose get() pulls one value from each of its five providers, in a fixed order,
 * and passes them to a new LiveEdgeProvider. Nothing is cached, so each get() yields a separate
 * instance built from whatever the providers return at that time. The static create method only
 * forwards to the constructor.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.mime.TimeProvider;

import javax.inject.Provider;

import inject.InstanceFactory;

/**
 * Produces a LiveEdgeProvider. exoPlayerProvider supplies a PlayerEngine, and trackProvider
 * supplies a TimeProvider.
 */
public final class PlaybackComponentFactory implements InstanceFactory {
    /**
     * Supplies the PlaybackStateHolder that becomes the first LiveEdgeProvider argument.
     */
    public final Provider<PlaybackStateHolder> storeProvider;
    public final Provider<PlayerEngine> exoPlayerProvider;
    public final Provider<TimeProvider> trackProvider;
    public final Provider<ScopeProvider> scopeProvider;
    public final Provider<PlayerConfig> playerConfigProvider;

    /**
     * Parameters are stored in the same order in which get() passes them on: state holder, engine,
     * time provider, scope provider, config.
     */
    public PlaybackComponentFactory(Provider<PlaybackStateHolder> provider, Provider<PlayerEngine> provider2, Provider<TimeProvider> provider3, Provider<ScopeProvider> provider4, Provider<PlayerConfig> provider5) {
        this.storeProvider = provider;
        this.exoPlayerProvider = provider2;
        this.trackProvider = provider3;
        this.scopeProvider = provider4;
        this.playerConfigProvider = provider5;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Each provider is queried on every call, so a provider that itself creates instances
        // produces fresh ones here too.
        PlaybackStateHolder playbackStateHolder = this.storeProvider.get();
        PlayerEngine playerEngine = this.exoPlayerProvider.get();
        TimeProvider timeProvider = this.trackProvider.get();
        ScopeProvider scopeProvider = this.scopeProvider.get();
        PlayerConfig playerConfig = this.playerConfigProvider.get();
        return new LiveEdgeProvider(playbackStateHolder, playerEngine, timeProvider, scopeProvider, playerConfig);
    }

    public static PlaybackComponentFactory create(Provider<PlaybackStateHolder> provider, Provider<PlayerEngine> provider2, Provider<TimeProvider> provider3, Provider<ScopeProvider> provider4, Provider<PlayerConfig> provider5) {
        return new PlaybackComponentFactory(provider, provider2, provider3, provider4, provider5);
    }
}
