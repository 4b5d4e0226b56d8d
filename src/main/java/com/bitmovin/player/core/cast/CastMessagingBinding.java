/*
 * Keeps the store's remote duration in step with the cast receiver. The constructor subscribes a
 * PlayerStateHandler to PrivateCastEvent.PlayerState on the messaging service, and each such event
 * dispatches SetRemoteDuration for the currently active source. dispose removes that same handler
 * instance, so call it once the binding is no longer needed.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.actions.SourceAction;
import com.bitmovin.player.event.PrivateCastEvent;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CastMessagingBinding implements Disposable {
    public final CastMessagingService castMessagingService;
    public final PlayerStateHandler playerStateHandler;
    public final PlaybackStateHolder store;

    public CastMessagingBinding(PlaybackStateHolder store, CastMessagingService castMessagingService) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(castMessagingService, "castMessagingService");
        this.store = store;
        this.castMessagingService = castMessagingService;
        // The handler is kept in a field so dispose can pass the identical instance to off.
        final PlayerStateHandler handler = new PlayerStateHandler();
        this.playerStateHandler = handler;
        castMessagingService.on(jl.c0_2.a(PrivateCastEvent.PlayerState.class), handler);
    }

    @Override
    public final void dispose() {
        this.castMessagingService.off(this.playerStateHandler);
    }

    // Copies the duration reported by the receiver into the store.
    public final class PlayerStateHandler extends Lambda implements il.l_2 {
        public PlayerStateHandler() {
            // Arity 1: the handler takes one event argument.
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((PrivateCastEvent.PlayerState) obj);
            return Unit.INSTANCE;
        }

        public void invoke(PrivateCastEvent.PlayerState event) {
            Intrinsics.checkNotNullParameter(event, "it");
            PlaybackStateHolder stateHolder = CastMessagingBinding.this.store;
            // The source id is read when the event arrives, so the duration lands on whichever
            // source is active then, not on the one active at subscription.
            stateHolder.dispatch(new SourceAction.SetRemoteDuration(stateHolder.getPlaybackState().activeSourceId.getValue(), event.playerState.duration));
        }
    }
}
