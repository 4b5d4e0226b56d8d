/*
 * Kotlin bound reference to VrRendererManager.onPlaylistTransition; applying it to a
 * PlaylistTransition event hands the event's SourceConfig to the manager's applySourceConfig.
 * VrRendererManager.dispose passes a new one to EventEmitter2.off.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistTransitionDisposer extends FunctionReferenceImpl implements Function1 {
    public PlaylistTransitionDisposer(VrRendererManager vrRendererManager) {
        // Arity, receiver, owner, name and signature equal those of PlaylistTransitionHandler, so
        // the two references compare equal under Kotlin's FunctionReference equality.
        super(1, vrRendererManager, VrRendererManager.class, "onPlaylistTransition", "onPlaylistTransition(Lcom/bitmovin/player/api/event/PlayerEvent$PlaylistTransition;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object event) {
        // An argument that is not a PlaylistTransition throws ClassCastException here.
        PlayerEvent.PlaylistTransition playlistTransition = (PlayerEvent.PlaylistTransition) event;
        Intrinsics.checkNotNullParameter(playlistTransition, "p0");
        ((VrRendererManager) this.receiver).applySourceConfig(playlistTransition.c.t());
        return Unit.INSTANCE;
    }
}
