/*
 * Supplies VideoTrackSelection instances, pulling all eight constructor dependencies from
 * providers on each get call. create is a static shortcut that calls the constructor with the same
 * eight providers in the same order. Several field names do not match the types they provide, so
 * the types, not the names, show which argument each feeds.
 */
package com.bitmovin.player.core.quality;

import android.os.Handler;

import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.mime.ViewportProvider;
import com.bitmovin.player.core.playback.PlayerSetup;
import com.bitmovin.player.core.playback.SourceRepository;
import com.bitmovin.player.core.trackinfo.AudioTrackRegistry;

import factory.InstanceFactory;

import javax.inject.Provider;

public final class VideoTrackSelectionFactory implements InstanceFactory {
    /**
     * Provides the EventEmitter2, passed first to VideoTrackSelection.
     */
    public final Provider<com.bitmovin.player.core.events.EventEmitter2> sourceProvider;
    /**
     * Provides the ViewportProvider whose size the selection writes into its track selector
     * parameters.
     */
    public final Provider<com.bitmovin.player.core.mime.ViewportProvider> mediaFormatFilterProvider;
    /**
     * Provides the SourceRepository.
     */
    public final Provider<com.bitmovin.player.core.playback.SourceRepository> sourceProviderRef;
    /**
     * Provides the PlayerSetup.
     */
    public final Provider<com.bitmovin.player.core.playback.PlayerSetup> playerProvider;
    /**
     * Provides the PlayerEngine.
     */
    public final Provider<com.bitmovin.player.core.engine.PlayerEngine> bitmovinPlayerProvider;
    /**
     * Provides the AudioTrackRegistry, which the selection receives as its track info repository.
     */
    public final Provider<com.bitmovin.player.core.trackinfo.AudioTrackRegistry> deficiencyProvider;
    public final Provider<ExoTrackSelection.Factory> trackSelectionFactoryProvider;
    /**
     * Handler passed through to the base quality selector.
     */
    public final Provider<android.os.Handler> handlerProvider;

    public VideoTrackSelectionFactory(Provider<com.bitmovin.player.core.events.EventEmitter2> sourceProvider, Provider<com.bitmovin.player.core.mime.ViewportProvider> mediaFormatFilterProvider, Provider<com.bitmovin.player.core.playback.SourceRepository> sourceProviderRef, Provider<com.bitmovin.player.core.playback.PlayerSetup> playerProvider, Provider<com.bitmovin.player.core.engine.PlayerEngine> bitmovinPlayerProvider, Provider<com.bitmovin.player.core.trackinfo.AudioTrackRegistry> deficiencyProvider, Provider<ExoTrackSelection.Factory> trackSelectionFactoryProvider, Provider<android.os.Handler> handlerProvider) {
        this.sourceProvider = sourceProvider;
        this.mediaFormatFilterProvider = mediaFormatFilterProvider;
        this.sourceProviderRef = sourceProviderRef;
        this.playerProvider = playerProvider;
        this.bitmovinPlayerProvider = bitmovinPlayerProvider;
        this.deficiencyProvider = deficiencyProvider;
        this.trackSelectionFactoryProvider = trackSelectionFactoryProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final Object get() {
        // Every provider is called on every get, so each VideoTrackSelection receives whatever
        // instances the providers return at that moment. Each one also registers its listeners and
        // rewrites the track selector parameters in its constructor.
        EventEmitter2 eventEmitter = sourceProvider.get();
        ViewportProvider viewportProvider = mediaFormatFilterProvider.get();
        SourceRepository sourceRepository = sourceProviderRef.get();
        PlayerSetup playerSetup = playerProvider.get();
        PlayerEngine playerEngine = bitmovinPlayerProvider.get();
        AudioTrackRegistry audioTrackRegistry = deficiencyProvider.get();
        ExoTrackSelection.Factory trackSelectionFactory = trackSelectionFactoryProvider.get();
        Handler handler = handlerProvider.get();

        return new VideoTrackSelection(eventEmitter, viewportProvider, sourceRepository, playerSetup, playerEngine, audioTrackRegistry, trackSelectionFactory, handler);
    }

    /**
     * Equivalent to calling the constructor: the parameters map one-to-one onto the fields of the
     * same names.
     */
    public static VideoTrackSelectionFactory create(Provider<com.bitmovin.player.core.events.EventEmitter2> sourceProvider,
                                                           Provider<com.bitmovin.player.core.mime.ViewportProvider> mediaFormatFilterProvider,
                                                           Provider<com.bitmovin.player.core.playback.SourceRepository> sourceProviderRef,
                                                           Provider<com.bitmovin.player.core.playback.PlayerSetup> playerProvider,
                                                           Provider<com.bitmovin.player.core.engine.PlayerEngine> bitmovinPlayerProvider,
                                                           Provider<com.bitmovin.player.core.trackinfo.AudioTrackRegistry> deficiencyProvider,
                                                           Provider<ExoTrackSelection.Factory> trackSelectionFactoryProvider,
                                                           Provider<android.os.Handler> handlerProvider) {

        return new VideoTrackSelectionFactory(sourceProvider, mediaFormatFilterProvider, sourceProviderRef, playerProvider, bitmovinPlayerProvider, deficiencyProvider, trackSelectionFactoryProvider, handlerProvider);
    }
}
