/*
 * Provider-backed factory for RemoteMediaLoader. Each get() fetches the player config, dependency
 * creator, source repository, cast context, cast media loader and source mapper, then builds a new
 * loader. The constructor only null-checks the dependency creator and does not store it, but its
 * provider is still queried on every call.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.mime.HandlerClockFactoryKt;
import com.bitmovin.player.core.playback.SourceRepository;

import javax.inject.Provider;

public final class RemoteMediaLoaderFactory implements nk.b_2 {
    public final Provider<HandlerClockFactoryKt> dependencyCreatorProvider;
    public final Provider<gb.b_2> castContextProvider;
    public final Provider<CastMediaLoader> castMediaLoaderProvider;
    public final Provider<CastSourcesMapper2> castSourcesMapperProvider;
    public final Provider<PlayerConfig> playerConfigProvider;
    public final Provider<SourceRepository> sourceProviderProvider;

    /**
     * Parameter order matches the RemoteMediaLoader constructor, and get() passes the fetched
     * values to it positionally.
     */
    public RemoteMediaLoaderFactory(Provider<PlayerConfig> playerConfigProvider, Provider<HandlerClockFactoryKt> dependencyCreatorProvider, Provider<SourceRepository> sourceProviderProvider, Provider<gb.b_2> castContextProvider, Provider<CastMediaLoader> castMediaLoaderProvider, Provider<CastSourcesMapper2> castSourcesMapperProvider) {
        this.playerConfigProvider = playerConfigProvider;
        this.dependencyCreatorProvider = dependencyCreatorProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.castContextProvider = castContextProvider;
        this.castMediaLoaderProvider = castMediaLoaderProvider;
        this.castSourcesMapperProvider = castSourcesMapperProvider;
    }

    @Override
    public final Object get() {
        return new RemoteMediaLoader(this.playerConfigProvider.get(), this.dependencyCreatorProvider.get(), this.sourceProviderProvider.get(), this.castContextProvider.get(), this.castMediaLoaderProvider.get(), this.castSourcesMapperProvider.get());
    }
}
