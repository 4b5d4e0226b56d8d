/*
 * Kotlin bound reference to VrRendererManager.onPlaylistTransition, which the manager's
 * constructor registers on EventEmitter2 for PlaylistTransition events. Each event's SourceConfig
 * goes to applySourceConfig, so the held renderer and vrApi.l receive the new entry's config.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistTransitionHandler extends FunctionReferenceImpl implements Function1 {
    public PlaylistTransitionHandler(VrRendererManager vrRendererManager) {
        super(1, vrRendererManager, VrRendererManager.class, "onPlaylistTransition", "onPlaylistTransition(Lcom/bitmovin/player/api/event/PlayerEvent$PlaylistTransition;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object event) {
        PlayerEvent.PlaylistTransition playlistTransition = (PlayerEvent.PlaylistTransition) event;
        // Rejects a null event before anything is read from it.
        Intrinsics.checkNotNullParameter(playlistTransition, "p0");
        ((VrRendererManager) this.receiver).applySourceConfig(playlistTransition.c.t());
        return Unit.INSTANCE;
    }
}
