/*
 * Dagger factory whose get builds a new CueTracker from the playback state holder, event emitter
 * and player engine, each taken from its provider at call time.
 */
package com.bitmovin.player.core.subtitle3;

import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CueTrackerFactory implements Factory {
    public final Provider<PlaybackStateHolder> storeProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<PlayerEngine> exoPlayerProvider;

    public CueTrackerFactory(Provider<PlaybackStateHolder> storeProvider, Provider<EventEmitter2> eventEmitterProvider, Provider<PlayerEngine> exoPlayerProvider) {
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.exoPlayerProvider = exoPlayerProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Nothing is cached, so every call yields a tracker that registers its own listener with
        // the engine when it is constructed.
        return new CueTracker((PlaybackStateHolder) this.storeProvider.get(), (EventEmitter2) this.eventEmitterProvider.get(), (PlayerEngine) this.exoPlayerProvider.get());
    }
}
