/*
 * Forwards dispatch and state operations to a StoreDispatcher. getActionStore returns the
 * PlaybackEngine held there, looked up by its type with a null id, which the constructor stores up
 * front.
 */
package com.bitmovin.player.core.actions;

import jl.c0_2;

/**
 * Wraps a StoreDispatcher, adds getActionStore, and registers the given PlaybackEngine when
 * constructed.
 */
public final class PlayerStore implements PlayerStore2, StoreDispatcher {
    @Override
    public final PlaybackEngine getActionStore() {
        // Same pattern as PlaybackStore.getPlaybackState: type key, null id, cast to the concrete
        // type.
        return (PlaybackEngine) this.store.getState(c0_2.a(PlaybackEngine.class), null);
    }

    @Override
    public final void dispatch(StoreAction action) {
        this.store.dispatch(action);
    }

    @Override
    public final void setState(CaptionLabelProvider<?> state) {
        this.store.setState(state);
    }

    @Override
    public final <T extends CaptionLabelProvider<?>> T getStateOrNull(kotlin.reflect.KClass<T> type, String id) {
        return this.store.getStateOrNull(type, id);
    }

    @Override
    public final <T extends CaptionLabelProvider<?>> T getState(kotlin.reflect.KClass<T> type, String id) {
        return this.store.getState(type, id);
    }

    @Override
    public final void removeState(kotlin.reflect.KClass<? extends CaptionLabelProvider<?>> type, String id) {
        this.store.removeState(type, id);
    }

    public PlayerStore(StoreDispatcher store, PlaybackEngine playerState) {
        this.store = store;
        // Relies on store being assigned already, since setState delegates to it.
        this.setState(playerState);
    }

    public final StoreDispatcher store;
}
