/*
 * Dagger factory that builds a fresh VideoQualityTracker on every get() call, pulling each of its
 * five dependencies from its own Provider at that moment. The static create method only forwards
 * its arguments to the constructor in the same order.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.SourceRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ScopedComponentFactory implements Factory {
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<ScopeProvider> scopeProvider;
    /**
     * Supplies the PlayerEngine that is passed last to the VideoQualityTracker constructor.
     */
    public final Provider<PlayerEngine> stateProvider;
    public final Provider<PlaybackStateHolder> playbackProvider;
    public final Provider<SourceRepository> sourceProvider;

    /**
     * Parameters arrive in tracker-argument order (scope, playback state, source, emitter,
     * engine), but the fields are declared in a different order, so match them by name when
     * editing.
     */
    public ScopedComponentFactory(Provider<ScopeProvider> scopeProvider, Provider<PlaybackStateHolder> provider, Provider<SourceRepository> provider2, Provider<EventEmitter2> provider3, Provider<PlayerEngine> provider4) {
        this.scopeProvider = scopeProvider;
        this.playbackProvider = provider;
        this.sourceProvider = provider2;
        this.eventEmitterProvider = provider3;
        this.stateProvider = provider4;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Nothing is cached: two get() calls yield two trackers, each taking whatever instance
        // each Provider returns at that time.
        return new VideoQualityTracker(this.scopeProvider.get(), this.playbackProvider.get(), this.sourceProvider.get(), this.eventEmitterProvider.get(), this.stateProvider.get());
    }

    public static ScopedComponentFactory create(Provider<ScopeProvider> provider, Provider<PlaybackStateHolder> provider2, Provider<SourceRepository> provider3, Provider<EventEmitter2> provider4, Provider<PlayerEngine> provider5) {
        return new ScopedComponentFactory(provider, provider2, provider3, provider4, provider5);
    }
}
