/*
 * Supplies a VolumeController built from the scope provider, player store, event emitter and
 * player engine providers.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlayerStore2;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.engine.PlayerEngine;

import javax.inject.Provider;

import wiring.ProviderFactory;

public final class VolumeControllerFactory implements ProviderFactory {
    public final Provider<ScopeProvider> scopeProvider;
    public final Provider<PlayerStore2> storeProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<PlayerEngine> exoPlayerProvider;

    public VolumeControllerFactory(Provider<ScopeProvider> scopeProvider, Provider<PlayerStore2> storeProvider, Provider<EventEmitter2> eventEmitterProvider, Provider<PlayerEngine> exoPlayerProvider) {
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.exoPlayerProvider = exoPlayerProvider;
    }

    /**
     * Each call creates a new controller that starts collecting volume updates at once. The caller
     * owns it and must dispose it to stop that collection.
     */
    @Override
    public final Object get() {
        return new VolumeController(this.scopeProvider.get(), this.storeProvider.get(), this.eventEmitterProvider.get(), this.exoPlayerProvider.get());
    }
}
