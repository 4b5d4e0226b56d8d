/*
 * Supplies a SourceRegistryImpl built from the player event emitter, playback state holder and
 * playlist configuration providers.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.events.EventEmitter2;

import javax.inject.Provider;

import wiring.ProviderFactory;

public final class SourceRegistryFactoryImpl implements ProviderFactory {
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<PlaybackStateHolder> storeProvider;
    public final Provider<PlaylistConfig> playlistConfigProvider;

    public SourceRegistryFactoryImpl(Provider<EventEmitter2> eventEmitterProvider, Provider<PlaybackStateHolder> storeProvider, Provider<PlaylistConfig> playlistConfigProvider) {
        this.eventEmitterProvider = eventEmitterProvider;
        this.storeProvider = storeProvider;
        this.playlistConfigProvider = playlistConfigProvider;
    }

    /**
     * Returns a new registry on every call. It stays uninitialized and holds no sources until
     * register is called with a SourceListener.
     */
    @Override
    public final Object get() {
        return new SourceRegistryImpl(this.eventEmitterProvider.get(), this.storeProvider.get(), this.playlistConfigProvider.get());
    }
}
