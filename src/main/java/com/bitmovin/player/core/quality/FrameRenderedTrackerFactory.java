/*
 * Produces a FrameRenderedTracker from a player engine and a time provider, both taken from
 * providers at each get call. Because the tracker registers its frame callback in its constructor,
 * every get call adds one more callback to the engine the provider returns.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.mime.TimeProvider;

import factory.InstanceFactory;

import javax.inject.Provider;

public final class FrameRenderedTrackerFactory implements InstanceFactory {
    public final Provider<PlayerEngine> playerEngineProvider;
    public final Provider<TimeProvider> timeProviderProvider;

    public FrameRenderedTrackerFactory(Provider<PlayerEngine> playerEngineProvider, Provider<TimeProvider> timeProviderProvider) {
        this.playerEngineProvider = playerEngineProvider;
        this.timeProviderProvider = timeProviderProvider;
    }

    @Override
    public final Object get() {
        PlayerEngine bitmovinPlayer = playerEngineProvider.get();
        TimeProvider timeProvider = timeProviderProvider.get();
        return new FrameRenderedTracker(bitmovinPlayer, timeProvider);
    }
}
