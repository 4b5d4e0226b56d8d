/*
 * Creates an ExoPlayerStateSynchronizer from store, event emitter and engine providers, building a
 * new one on every get call.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;

import javax.inject.Provider;

public final class ExoPlayerStateSyncFactory implements nk.b_2 {

    public final Provider<PlaybackStateHolder> storeProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<PlayerEngine> exoPlayerProvider;

    public ExoPlayerStateSyncFactory(Provider<PlaybackStateHolder> storeProvider, Provider<EventEmitter2> eventEmitterProvider, Provider<PlayerEngine> exoPlayerProvider) {
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.exoPlayerProvider = exoPlayerProvider;
    }

    @Override
    public Object get() {
        // Construction attaches the synchronizer's listener to the engine and syncs the current
        // state at once, so the returned object is already active and must be disposed to detach
        // it.
        return new ExoPlayerStateSynchronizer(this.storeProvider.get(), this.eventEmitterProvider.get(), this.exoPlayerProvider.get());
    }
}
