package com.bitmovin.player.core.quality;

import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.mime.MediaSourceFactory;

import factory.InstanceFactory;

import javax.inject.Provider;

/**
 * Each get() builds a new FrameRenderedTracker, which attaches a frame callback to the player
 * during construction.
 */
public final class FrameRenderedTrackerFactory implements InstanceFactory {
    public final Provider<PlayerEngine> playerEngineProvider;
    public final Provider<MediaSourceFactory> timeProviderProvider;

    public FrameRenderedTrackerFactory(Provider<PlayerEngine> playerEngineProvider, Provider<MediaSourceFactory> timeProviderProvider) {
        this.playerEngineProvider = playerEngineProvider;
        this.timeProviderProvider = timeProviderProvider;
    }

    @Override
    public final Object get() {
        PlayerEngine bitmovinPlayer = playerEngineProvider.get();
        MediaSourceFactory timeProvider = timeProviderProvider.get();
        return new FrameRenderedTracker(bitmovinPlayer, timeProvider);
    }
}
