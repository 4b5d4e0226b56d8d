/*
 * Provider-backed factory for CastPlaybackController. Each get() fetches all nine dependencies
 * from their providers and constructs a new controller, whose constructor immediately subscribes
 * its four handlers to the emitters. If the providers return the same emitters, two get() calls
 * leave two controllers that each pause, load and restore playback on the same cast events.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.events.CastEventEmitter;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.CastPlayerAdapter;
import com.bitmovin.player.core.playback.PlaybackController2;
import com.bitmovin.player.core.playback.PlayerFacade;
import com.bitmovin.player.core.playback.SourceRepository;
import com.bitmovin.player.core.playlist.Playlist;

import javax.inject.Provider;

public final class CastPlaybackControllerFactory implements nk.b_2 {
    public final Provider<CastEventEmitter> castEventEmitterProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<PlaybackController2> localPlaybackServiceProvider;
    public final Provider<PlayerFacade> localPlayerProvider;
    public final Provider<Playlist> playlistProvider;
    public final Provider<CastPlayerAdapter> remotePlayerProvider;
    public final Provider<RemoteMediaLoader> remoteSourceLoaderProvider;
    public final Provider<SourceRepository> sourceProviderProvider;
    public final Provider<PlaybackStateHolder> storeProvider;

    /**
     * Provider order here matches the controller's constructor parameters, and get() relies on
     * that when it passes the fetched values positionally.
     */
    public CastPlaybackControllerFactory(Provider<PlaybackStateHolder> storeProvider, Provider<EventEmitter2> eventEmitterProvider, Provider<SourceRepository> sourceProviderProvider, Provider<Playlist> playlistProvider, Provider<PlaybackController2> localPlaybackServiceProvider, Provider<PlayerFacade> localPlayerProvider, Provider<RemoteMediaLoader> remoteSourceLoaderProvider, Provider<CastPlayerAdapter> remotePlayerProvider, Provider<CastEventEmitter> castEventEmitterProvider) {
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.playlistProvider = playlistProvider;
        this.localPlaybackServiceProvider = localPlaybackServiceProvider;
        this.localPlayerProvider = localPlayerProvider;
        this.remoteSourceLoaderProvider = remoteSourceLoaderProvider;
        this.remotePlayerProvider = remotePlayerProvider;
        this.castEventEmitterProvider = castEventEmitterProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried in parameter order on each call and nothing is cached, so whether
        // dependencies are shared depends only on how the providers are bound.
        return new CastPlaybackController(this.storeProvider.get(), this.eventEmitterProvider.get(), this.sourceProviderProvider.get(), this.playlistProvider.get(), this.localPlaybackServiceProvider.get(), this.localPlayerProvider.get(), this.remoteSourceLoaderProvider.get(), this.remotePlayerProvider.get(), this.castEventEmitterProvider.get());
    }
}
