/*
 * Dagger factory that holds eight providers. On each get call it fetches one value from each and
 * passes them, in the same order, to a new MediaSourceStateAggregator. The static create method
 * only wraps the given providers in a new factory without fetching anything.
 */
package com.bitmovin.player.core.source;

import androidx.annotation.NonNull;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.di2.TrackGroupsListener;
import com.bitmovin.player.core.di2.TrackSelectionListener;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.buffer.BufferUpdateService;
import com.bitmovin.player.core.playback.SourceLifecycleListener;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PlaybackSourceFactory implements Factory {

    /**
     * Provider of the source id handed to each object this factory builds.
     */
    @NonNull
    public final Provider<String> sourceId;

    @NonNull
    public final Provider<ScopeProvider> scopeProvider;

    @NonNull
    public final Provider<SourceStore2> store;

    @NonNull
    public final Provider<PlayerEngine> exoPlayer;

    @NonNull
    public final Provider<SourceLifecycleListener> eventEmitter;

    @NonNull
    public final Provider<TrackGroupsListener> sourceTracker;

    @NonNull
    public final Provider<BufferUpdateService> bufferUpdateService;

    @NonNull
    public final Provider<TrackSelectionListener> sessionHub;

    /**
     * Stores the providers as given. Nothing here checks them for null, so a null provider only
     * fails when get calls it.
     */
    public PlaybackSourceFactory(
        @NonNull final Provider<String> sourceId,
        @NonNull final Provider<ScopeProvider> scopeProvider,
        @NonNull final Provider<SourceStore2> store,
        @NonNull final Provider<PlayerEngine> exoPlayer,
        @NonNull final Provider<SourceLifecycleListener> eventEmitter,
        @NonNull final Provider<TrackGroupsListener> sourceTracker,
        @NonNull final Provider<BufferUpdateService> bufferUpdateService,
        @NonNull final Provider<TrackSelectionListener> sessionHub
    ) {
        this.sourceId = sourceId;
        this.scopeProvider = scopeProvider;
        this.store = store;
        this.exoPlayer = exoPlayer;
        this.eventEmitter = eventEmitter;
        this.sourceTracker = sourceTracker;
        this.bufferUpdateService = bufferUpdateService;
        this.sessionHub = sessionHub;
    }

    /**
     * Returns Object, as the raw Factory interface declares, so callers cast the result to the
     * type they expect.
     */
    @Override
    public final Object get() {
        // Every provider is asked on each call, so providers that create new objects give each
        // built object its own instances.
        final String sourceIdValue = sourceId.get();
        final ScopeProvider scopeProviderValue = scopeProvider.get();
        final SourceStore2 storeValue = store.get();
        final PlayerEngine exoPlayerValue = exoPlayer.get();
        final SourceLifecycleListener eventEmitterValue = eventEmitter.get();
        final TrackGroupsListener sourceTrackerValue = sourceTracker.get();
        final BufferUpdateService bufferUpdateServiceValue = bufferUpdateService.get();
        final TrackSelectionListener sessionHubValue = sessionHub.get();

        // Argument order matches the field order: source id, scope provider, store, player engine,
        // lifecycle listener, track groups listener, buffer update service and track selection
        // listener.
        return new MediaSourceStateAggregator(
            sourceIdValue,
            scopeProviderValue,
            storeValue,
            exoPlayerValue,
            eventEmitterValue,
            sourceTrackerValue,
            bufferUpdateServiceValue,
            sessionHubValue
        );
    }

    /**
     * Static entry point that stores the providers unchanged; no value is fetched until get is
     * called.
     */
    @NonNull
    public static PlaybackSourceFactory create(
        @NonNull Provider<String> sourceId,
        @NonNull Provider<ScopeProvider> scopeProvider,
        @NonNull Provider<SourceStore2> store,
        @NonNull Provider<PlayerEngine> exoPlayer,
        @NonNull Provider<SourceLifecycleListener> eventEmitter,
        @NonNull Provider<TrackGroupsListener> sourceTracker,
        @NonNull Provider<BufferUpdateService> bufferUpdateService,
        @NonNull Provider<TrackSelectionListener> sessionHub
    ) {
        return new PlaybackSourceFactory(
            sourceId,
            scopeProvider,
            store,
            exoPlayer,
            eventEmitter,
            sourceTracker,
            bufferUpdateService,
            sessionHub
        );
    }
}
