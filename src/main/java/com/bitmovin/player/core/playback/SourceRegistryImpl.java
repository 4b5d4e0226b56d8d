/*
 * Registers the playlist's sources with the player and tears them down again. register stores the
 * SourceListener. Then, for each source from the playlist configuration, it appends the source,
 * hooks an error listener and attaches per-source components built through that listener. dispose
 * reverses each step, updates the store and emits removal events. Each change replaces the source
 * list with a new list instead of editing it in place.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.source.LoadingState;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.actions.PlayerAction;
import com.bitmovin.player.core.actions.SourceAction;
import com.bitmovin.player.core.actions.SourceState;
import com.bitmovin.player.core.di.SourceListener;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.factory.PlayerFactoryKt;

import collections.EmptyCollections;
import collections.ListUtilsKt;
import functions.UnaryFunction;
import listeners.SourceErrorListener;
import reflect.ClassReferences;
import util.ListIndices;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Keeps the ordered source list plus, per source id, its error listener and its PlaybackComponents.
 * register adds all three together and dispose removes all three together.
 */
public final class SourceRegistryImpl implements SourceRegistry {
    /**
     * Set once by register. Its presence is what isInitialized reports, and it builds the
     * per-source components.
     */
    public SourceListener playbackSessionComponent;
    public final EventEmitter2 playerEventEmitter;
    public final PlaybackStateHolder store;
    public final PlaylistConfig playlistConfig;
    public final LinkedHashMap<String, UnaryFunction> sourceListeners = new LinkedHashMap<>();
    public final LinkedHashMap<String, PlaybackComponents> sourceComponents = new LinkedHashMap<>();
    /**
     * Starts empty and is only swapped for a new list, so a list returned by getAll is not changed
     * later by this class.
     */
    public List<? extends PlayerSource> sources = EmptyCollections.EMPTY_LIST;

    public SourceRegistryImpl(EventEmitter2 playerEventEmitter, PlaybackStateHolder store, PlaylistConfig playlistConfig) {
        this.playerEventEmitter = playerEventEmitter;
        this.store = store;
        this.playlistConfig = playlistConfig;
    }

    public final boolean isInitialized() {
        return this.playbackSessionComponent != null;
    }

    @Override
    public void dispose() {
        // The loop walks the list captured at its start, while each removal assigns a shorter list
        // to sources, so every original source is visited. Example: disposing a, b, c removes them
        // in order, and each SourceRemoved reports index 0. With no sources nothing happens, even
        // when uninitialized.
        for (PlayerSource playerSource : this.sources) {
            if (!isInitialized()) {
                throw new IllegalStateException("Source registry is not initialized");
            } else if (!this.sources.contains(playerSource)) {
            } else {
                UnaryFunction listener = this.sourceListeners.remove(playerSource.getId());
                if (listener != null) {
                    playerSource.getEventEmitter().removeEventListener(listener);
                }
                PlaybackComponents components = this.sourceComponents.remove(playerSource.getId());
                if (components != null) {
                    components.dispose();
                }
                // Read before the store updates, list removal and detach below, so the events use
                // the source's state from before removal.
                boolean isActive = playerSource.isActive();
                LoadingState loadingState = playerSource.getLoadingState();
                int indexOf = this.sources.indexOf(playerSource);
                this.store.dispatch(new SourceAction.SetLoadingState(playerSource.getId(), LoadingState.Unloaded));
                this.store.dispatch(new PlayerAction.RemoveSourceId(playerSource.getId()));
                this.store.removeState(ClassReferences.forClass(SourceState.class), playerSource.getId());
                this.sources = ListUtilsKt.minus(this.sources, playerSource);
                playerSource.detach();
                // A source that was already unloaded gets no Unloaded event, but SourceRemoved is
                // still emitted for it.
                if (loadingState != LoadingState.Unloaded) {
                    SourceEvent.Unloaded unloaded = new SourceEvent.Unloaded();
                    playerSource.getEventEmitter().emit(unloaded);
                    // Only active sources forward the event to the player
                    if (isActive) {
                        this.playerEventEmitter.emit(unloaded);
                    }
                }
                this.playerEventEmitter.emit(new PlayerEvent.SourceRemoved(playerSource, indexOf));
            }
        }
    }

    @Override
    public List<PlayerSource> getAll() {
        return (List<PlayerSource>) this.sources;
    }

    @Override
    public void register(SourceListener sourceListener) {
        // Calling register twice throws, and the first SourceListener stays in place.
        if (isInitialized()) {
            throw new IllegalStateException("Source registry is already initialized");
        }
        this.playbackSessionComponent = sourceListener;
        for (PlayerSource playerSource : PlayerFactoryKt.toInternalSources(this.playlistConfig)) {
            // Each source is appended at the end of the list
            int index = ListIndices.lastIndex(this.sources) + 1;
            if (!isInitialized()) {
                throw new IllegalStateException("Source registry is not initialized");
            }
            // A source already attached elsewhere throws, and sources handled before it stay
            // registered.
            if (playerSource.isAttached()) {
                throw new IllegalStateException("The source is already attached to a player");
            }
            SourceErrorListener errorListener = new SourceErrorListener(playerSource, this);
            this.sourceListeners.put(playerSource.getId(), errorListener);
            playerSource.getEventEmitter().addEventListener(ClassReferences.forClass(SourceEvent.Error.class), errorListener);
            // Copy, insert and convert back, so the previous list object is never modified.
            List<PlayerSource> newSources = ListUtilsKt.toMutableList(this.sources);
            newSources.add(index, playerSource);
            this.sources = ListUtilsKt.toList(newSources);
            String id = playerSource.getId();
            // Components come from the SourceListener's factory, keyed by the source id, and
            // dispose removes and disposes them again.
            PlaybackComponents components = this.playbackSessionComponent.sourceComponentFactory().create(playerSource.getId(), playerSource.getEventEmitter()).getSourceComponents();
            playerSource.attach(components);
            this.sourceComponents.put(id, components);
            // Emitted only after the source is attached and its components are stored.
            this.playerEventEmitter.emit(new PlayerEvent.SourceAdded(playerSource, index));
        }
    }
}
