/*
 * Builds a PlaybackStallHandler from six injected providers: scope provider, store, event emitter,
 * two playback controllers and a live-edge observer. The static create method only wraps the
 * constructor. Each get call pulls values from every provider and constructs a new handler.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.cast2.LiveEdgeObserver;
import com.bitmovin.player.core.events.EventEmitter2;

import javax.inject.Provider;

public final class ScopedPlaybackFactory implements nk.b_2 {

    public final Provider<ScopeProvider> scopeProviderProvider;
    public final Provider<PlaybackStateHolder> storeProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;
    /**
     * Two providers of the same controller interface; their order matters because get passes the
     * first before the second.
     */
    public final Provider<PlaybackController2> firstPlaybackControllerProvider;
    public final Provider<PlaybackController2> secondPlaybackControllerProvider;
    public final Provider<LiveEdgeObserver> liveEdgeObserverProvider;

    public ScopedPlaybackFactory(Provider<ScopeProvider> scopeProviderProvider, Provider<PlaybackStateHolder> storeProvider, Provider<EventEmitter2> eventEmitterProvider, Provider<PlaybackController2> firstPlaybackControllerProvider, Provider<PlaybackController2> secondPlaybackControllerProvider, Provider<LiveEdgeObserver> liveEdgeObserverProvider) {
        this.scopeProviderProvider = scopeProviderProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.firstPlaybackControllerProvider = firstPlaybackControllerProvider;
        this.secondPlaybackControllerProvider = secondPlaybackControllerProvider;
        this.liveEdgeObserverProvider = liveEdgeObserverProvider;
    }

    /**
     * Equivalent to calling the constructor with the same six providers in the same order.
     */
    public static ScopedPlaybackFactory create(Provider<ScopeProvider> scopeProviderProvider, Provider<PlaybackStateHolder> storeProvider, Provider<EventEmitter2> eventEmitterProvider, Provider<PlaybackController2> firstPlaybackControllerProvider, Provider<PlaybackController2> secondPlaybackControllerProvider, Provider<LiveEdgeObserver> liveEdgeObserverProvider) {
        return new ScopedPlaybackFactory(scopeProviderProvider, storeProvider, eventEmitterProvider, firstPlaybackControllerProvider, secondPlaybackControllerProvider, liveEdgeObserverProvider);
    }

    @Override
    public Object get() {
        // Passes the arguments in field order, so swapping the two controller providers would swap
        // their roles in the handler.
        return new PlaybackStallHandler(this.scopeProviderProvider.get(), this.storeProvider.get(), this.eventEmitterProvider.get(), this.firstPlaybackControllerProvider.get(), this.secondPlaybackControllerProvider.get(), this.liveEdgeObserverProvider.get());
    }
}
