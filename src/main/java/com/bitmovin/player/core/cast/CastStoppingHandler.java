/*
 * Function-reference wrapper that CastPlaybackController subscribes on the cast emitter. Each
 * PrivateCastEvent.CastStopping, which is emitted when the session starts ending, runs
 * restorePlayback on the stored controller so local playback takes over from the remote position.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.event.PrivateCastEvent;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CastStoppingHandler extends FunctionReferenceImpl implements il.l_2 {
    public CastStoppingHandler(CastPlaybackController castPlaybackController) {
        super(1, castPlaybackController, CastPlaybackController.class, "onCastStopping", "onCastStopping(Lcom/bitmovin/player/event/PrivateCastEvent$CastStopping;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((PrivateCastEvent.CastStopping) obj);
        return Unit.INSTANCE;
    }

    public void invoke(PrivateCastEvent.CastStopping castStopping) {
        Intrinsics.checkNotNullParameter(castStopping, "p0");
        CastPlaybackController.restorePlayback((CastPlaybackController) this.receiver);
    }
}
