/*
 * Each lifecycle callback makes two calls in a fixed order: it first dispatches the new loading
 * state for sourceId to the store, then emits the matching event. Load and Loaded look the source
 * up again by sourceId through getByName each time, so they carry whatever the repository holds at
 * that moment. Unloaded carries no source.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.LoadingState;
import com.bitmovin.player.core.actions.SourceAction;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.events.EventObserver;

/**
 * Follows a source through its load, prepared and unload stages: each stage sets the source's
 * loading state in the store and emits the matching source event (Load, Loaded, Unloaded).
 */
public final class SourceLoadingStateService implements SourceLifecycleListener {
    public final String sourceId;
    public final SourceStore2 store;
    public final EventObserver eventEmitter;
    public final SourceRepository sourceProvider;

    public SourceLoadingStateService(String sourceId, SourceStore2 store, EventObserver eventEmitter, SourceRepository sourceProvider) {
        this.sourceId = sourceId;
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public void onLoad() {
        store.dispatch(new SourceAction.SetLoadingState(sourceId, LoadingState.Loading));
        // The id goes to getByName as the name. No null check is made, so the event carries
        // whatever the lookup returns.
        eventEmitter.emit(new SourceEvent.Load(sourceProvider.getByName(sourceId)));
    }

    @Override
    public void onPrepared() {
        store.dispatch(new SourceAction.SetLoadingState(sourceId, LoadingState.Loaded));
        eventEmitter.emit(new SourceEvent.Loaded(sourceProvider.getByName(sourceId)));
    }

    @Override
    public void onUnload() {
        store.dispatch(new SourceAction.SetLoadingState(sourceId, LoadingState.Unloaded));
        // No repository lookup happens here, so this step does not depend on the source still
        // being listed when it is unloaded.
        eventEmitter.emit(new SourceEvent.Unloaded());
    }
}
