/*
 * Function-reference wrapper that lets CastPlaybackController receive CastStarted events. invoke
 * checks that the event is non-null, then runs loadCastPlaylist on the controller stored as
 * receiver, which loads the local sources onto the cast receiver.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.event.PlayerEvent;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CastStartedHandler extends FunctionReferenceImpl implements il.l_2 {
    public CastStartedHandler(CastPlaybackController castPlaybackController) {
        super(1, castPlaybackController, CastPlaybackController.class, "onCastStarted", "onCastStarted(Lcom/bitmovin/player/api/event/PlayerEvent$CastStarted;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((PlayerEvent.CastStarted) obj);
        return Unit.INSTANCE;
    }

    public void invoke(PlayerEvent.CastStarted castStarted) {
        Intrinsics.checkNotNullParameter(castStarted, "p0");
        CastPlaybackController.loadCastPlaylist((CastPlaybackController) this.receiver);
    }
}
