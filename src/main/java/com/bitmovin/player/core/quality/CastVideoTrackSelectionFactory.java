/*
 * Creates a CastVideoTrackSelection from a cast messaging service, an event emitter and a source
 * repository supplied through providers. The providers are stored at construction and only queried
 * inside get, once each per call. Every get therefore returns a new selection that has already
 * registered its cast event listeners in its own constructor.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.SourceRepository;

import factory.InstanceFactory;

import javax.inject.Provider;

public final class CastVideoTrackSelectionFactory implements InstanceFactory {
    public final Provider<CastMessagingService> castMessagingServiceProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<SourceRepository> sourceRepositoryProvider;

    public CastVideoTrackSelectionFactory(Provider<CastMessagingService> castMessagingServiceProvider, Provider<EventEmitter2> eventEmitterProvider, Provider<SourceRepository> sourceRepositoryProvider) {
        this.castMessagingServiceProvider = castMessagingServiceProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.sourceRepositoryProvider = sourceRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Resolved in the same order as the CastVideoTrackSelection constructor parameters.
        CastMessagingService messagingService = castMessagingServiceProvider.get();
        EventEmitter2 eventEmitter = eventEmitterProvider.get();
        SourceRepository sourceRepository = sourceRepositoryProvider.get();
        return new CastVideoTrackSelection(messagingService, eventEmitter, sourceRepository);
    }
}
