/*
 * Creates CastPlayerController instances from six javax.inject providers, one per constructor
 * argument. The providers are stored without being queried, so nothing is resolved until get is
 * called.
 */
package com.bitmovin.player.core.cast;

import android.os.Handler;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.SourceRepository;

import javax.inject.Provider;

public final class CastPlayerControllerFactory implements nk.b_2 {
    public final Provider<gb.b_2> castContextProvider;
    public final Provider<Handler> mainHandlerProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<SourceRepository> sourceProviderProvider;
    public final Provider<CafStateConverter> cafStateConverterProvider;
    public final Provider<CastSourcesMapper2> castSourcesMapperProvider;

    public CastPlayerControllerFactory(Provider<gb.b_2> castContextProvider, Provider<Handler> mainHandlerProvider, Provider<EventEmitter2> eventEmitterProvider, Provider<SourceRepository> sourceProviderProvider, Provider<CafStateConverter> cafStateConverterProvider, Provider<CastSourcesMapper2> castSourcesMapperProvider) {
        this.castContextProvider = castContextProvider;
        this.mainHandlerProvider = mainHandlerProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.cafStateConverterProvider = cafStateConverterProvider;
        this.castSourcesMapperProvider = castSourcesMapperProvider;
    }

    @Override
    public final Object get() {
        // Each call queries all six providers again in constructor order and returns a new
        // controller, typed as Object; whether the converter or handler it receives is shared with
        // other controllers depends on the providers.
        return new CastPlayerController(castContextProvider.get(), mainHandlerProvider.get(), eventEmitterProvider.get(), sourceProviderProvider.get(), cafStateConverterProvider.get(), castSourcesMapperProvider.get());
    }
}
