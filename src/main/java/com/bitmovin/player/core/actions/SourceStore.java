/*
 * Per-source view over a PlaybackStateHolder: store operations and getPlaybackState forward to it,
 * while getSourceState reads the SourceState stored under this store's own sourceId. The
 * constructor requires the SourceState to carry a non-null id, keeps that id and hands the state
 * to the wrapped store, so several SourceStores over one holder each look up their own id.
 */
package com.bitmovin.player.core.actions;

import jl.c0_2;

public final class SourceStore implements SourceStore2, PlaybackStateHolder {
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
    public final SourceState getSourceState() {
        // Keyed by type plus this store's id, unlike PlaybackState, which uses a null id.
        return (SourceState) this.store.getState(c0_2.a(SourceState.class), this.sourceId);
    }

    @Override
    public final PlaybackState getPlaybackState() {
        return this.store.getPlaybackState();
    }

    public SourceStore(PlaybackStateHolder store, SourceState sourceState) {
        this.store = store;
        String id = sourceState.id;
        // Checked before anything is stored, so a null id leaves the wrapped store unchanged.
        if (id == null) {
            throw new IllegalArgumentException("SourceState.id must not be null");
        } else {
            this.sourceId = id;
            // Follows the field assignments because setState delegates to this.store.
            this.setState(sourceState);
        }
    }

    public final String sourceId;

    public final PlaybackStateHolder store;

}
