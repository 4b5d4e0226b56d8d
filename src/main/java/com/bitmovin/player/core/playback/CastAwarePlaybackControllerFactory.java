/*
 * Builds a CastAwarePlaybackController from eight injected providers. Each get call pulls a value
 * from every provider at that moment and creates a new controller. Whether controllers share
 * dependencies therefore depends on what the providers return.
 */
package com.bitmovin.player.core.playback;

import android.os.Handler;

import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.cast.RemoteMediaLoader;
import com.bitmovin.player.core.events.EventEmitter2;

import javax.inject.Provider;

public final class CastAwarePlaybackControllerFactory implements nk.b_2 {

    public final Provider<PlaybackStateHolder> storeProvider;
    public final Provider<SourceRepository> sourceRepositoryProvider;
    public final Provider<RemoteMediaLoader> remoteMediaLoaderProvider;
    public final Provider<gb.b_2> castContextProvider;
    public final Provider<CastMessagingService> castMessagingServiceProvider;
    public final Provider<Handler> mainHandlerProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<PlayerSetup> playerSetupProvider;

    public CastAwarePlaybackControllerFactory(Provider<PlaybackStateHolder> storeProvider, Provider<SourceRepository> sourceRepositoryProvider, Provider<RemoteMediaLoader> remoteMediaLoaderProvider, Provider<gb.b_2> castContextProvider, Provider<CastMessagingService> castMessagingServiceProvider, Provider<Handler> mainHandlerProvider, Provider<EventEmitter2> eventEmitterProvider, Provider<PlayerSetup> playerSetupProvider) {
        this.storeProvider = storeProvider;
        this.sourceRepositoryProvider = sourceRepositoryProvider;
        this.remoteMediaLoaderProvider = remoteMediaLoaderProvider;
        this.castContextProvider = castContextProvider;
        this.castMessagingServiceProvider = castMessagingServiceProvider;
        this.mainHandlerProvider = mainHandlerProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.playerSetupProvider = playerSetupProvider;
    }

    /**
     * Passes the arguments in the constructor's order: store, source repository, remote loader,
     * cast context, messaging service, main handler, emitter and setup. Constructing the
     * controller also registers its listeners, so the object returned is already receiving events.
     */
    @Override
    public Object get() {
        return new CastAwarePlaybackController(this.storeProvider.get(), this.sourceRepositoryProvider.get(), this.remoteMediaLoaderProvider.get(), this.castContextProvider.get(), this.castMessagingServiceProvider.get(), this.mainHandlerProvider.get(), this.eventEmitterProvider.get(), this.playerSetupProvider.get());
    }
}
