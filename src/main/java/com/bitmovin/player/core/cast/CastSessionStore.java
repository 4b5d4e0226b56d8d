/*
 * Converts the cast context's integer cast-state changes into player events by comparing each new
 * state with the one seen before. The constructor registers a listener and then passes the current
 * state through the same comparison, so devices already in reach when the store is built raise
 * their events at once. Dispose removes that listener.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlayerStore2;
import com.bitmovin.player.core.events.EventEmitter2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Follows the cast context's cast state for the player: when receivers come into reach it emits
 * CastAvailable, and when a session starts to connect it emits CastStart. The session callbacks
 * themselves (waiting, started, stopped) come from CastSessionManagerListener.
 */
public final class CastSessionStore implements Disposable {
    public final ScopeProvider scopeProvider;
    public final PlayerStore2 store;
    public final EventEmitter2 eventEmitter;
    public final gb.b_2 castContext;
    public final gb.f_2 castStateListener;
    /**
     * Starts at NO_DEVICES_AVAILABLE, so the first state that has devices counts as newly
     * available.
     */
    public int lastCastState;

    public CastSessionStore(ScopeProvider scopeProvider, PlayerStore2 store, EventEmitter2 eventEmitter, gb.b_2 castContext) {
        Intrinsics.checkNotNullParameter(scopeProvider, "scopeProvider");
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");
        Intrinsics.checkNotNullParameter(castContext, "castContext");
        this.scopeProvider = scopeProvider;
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.castContext = castContext;
        this.lastCastState = gb.b_2.NO_DEVICES_AVAILABLE;
        // Kept in a field because dispose must remove the very object registered here, and a
        // second method reference need not be the same object.
        this.castStateListener = this::onCastStateChanged;
        castContext.a(castStateListener);
        onCastStateChanged(castContext.getCastState());
    }

    public void onCastStateChanged(int castState) {
        int previous = lastCastState;
        lastCastState = castState;
        // Example: NO_DEVICES_AVAILABLE followed by CONNECTING emits CastAvailable and then
        // CastStart, while a repeated state emits nothing.
        if (previous == gb.b_2.NO_DEVICES_AVAILABLE && castState != gb.b_2.NO_DEVICES_AVAILABLE) {
            eventEmitter.emit(new PlayerEvent.CastAvailable());
        }
        if (castState == gb.b_2.CONNECTING && previous != gb.b_2.CONNECTING) {
            eventEmitter.emit(new PlayerEvent.CastStart());
        }
    }

    @Override
    public void dispose() {
        castContext.h(castStateListener);
    }
}
