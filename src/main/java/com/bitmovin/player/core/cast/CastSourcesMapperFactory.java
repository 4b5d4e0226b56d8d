/*
 * Creates CastSourcesMapper instances from three javax.inject providers.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.SourceRepository;

import javax.inject.Provider;

public final class CastSourcesMapperFactory implements nk.b_2 {
    public final Provider<gb.b_2> castContextProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<SourceRepository> sourceProviderProvider;

    public CastSourcesMapperFactory(Provider<gb.b_2> castContextProvider, Provider<EventEmitter2> eventEmitterProvider, Provider<SourceRepository> sourceProviderProvider) {
        this.castContextProvider = castContextProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.sourceProviderProvider = sourceProviderProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new mapper, and construction registers cast start and stop handlers
        // on the emitter it receives and rebuilds the map, so every get adds another pair of
        // handlers until that mapper's destroy runs.
        return new CastSourcesMapper(castContextProvider.get(), eventEmitterProvider.get(), sourceProviderProvider.get());
    }
}
