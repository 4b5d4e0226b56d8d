/*
 * Supplies a DefaultSourceSeeker built from three injected providers: the playback state holder,
 * the source repository and the TimeShiftController.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.cast2.TimeShiftController;

import javax.inject.Provider;

import wiring.ProviderFactory;

public final class PlaybackComponentFactory implements ProviderFactory {
    public final Provider<PlaybackStateHolder> storeProvider;
    public final Provider<SourceRepository> sourceProvider;
    public final Provider<TimeShiftController> playerStateProvider;

    public PlaybackComponentFactory(Provider<PlaybackStateHolder> storeProvider, Provider<SourceRepository> sourceProvider, Provider<TimeShiftController> playerStateProvider) {
        this.storeProvider = storeProvider;
        this.sourceProvider = sourceProvider;
        this.playerStateProvider = playerStateProvider;
    }

    /**
     * Resolves each provider at call time and returns a new seeker on every call, so instances are
     * not shared between callers.
     */
    @Override
    public final Object get() {
        return new DefaultSourceSeeker(this.storeProvider.get(), this.sourceProvider.get(), this.playerStateProvider.get());
    }
}
