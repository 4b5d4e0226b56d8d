/*
 * Wraps a PlayerStore2, forwards every store operation to it and adds getPlaybackState, which
 * reads the PlaybackState stored under its type with a null id. The constructor hands the given
 * PlaybackState to the wrapped store, so this object keeps no state of its own.
 */
package com.bitmovin.player.core.actions;

import jl.c0_2;

public final class PlaybackStore implements PlaybackStateHolder, PlayerStore2 {
    @Override
    public final PlaybackEngine getActionStore() {
        return this.store.getActionStore();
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

    @Override
    public final PlaybackState getPlaybackState() {
        // Lookup is by type plus a null id, so only one PlaybackState entry is addressed through
        // this getter.
        return (PlaybackState) this.store.getState(c0_2.a(PlaybackState.class), null);
    }

    public PlaybackStore(PlayerStore2 store, PlaybackState playbackState) {
        this.store = store;
        // Must come after the field assignment, because setState forwards to this.store.
        this.setState(playbackState);
    }

    public final PlayerStore2 store;

}
