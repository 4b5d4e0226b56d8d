package com.bitmovin.player.core.actions;

/**
 * Base of every state object kept in a StoreDispatcher. A state is stored under its runtime class
 * and this id: null for player-wide states, the source id for per-source states. A is the kind of
 * action that changes it.
 */
public abstract class CaptionLabelProvider<A extends StoreAction> {
    public final String id;

    public CaptionLabelProvider(String id) {
        this.id = id;
    }

    public CaptionLabelProvider() {
        this(null);
    }
}
