/*
 * Function-reference wrapper for CastWaitingForDevice events, bound to the controller stored as
 * receiver. It runs when a cast session starts connecting and prepares the local side for the
 * handover.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.event.PlayerEvent;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CastWaitingHandler extends FunctionReferenceImpl implements il.l_2 {
    public CastWaitingHandler(CastPlaybackController castPlaybackController) {
        super(1, castPlaybackController, CastPlaybackController.class, "onCastWaitingForDevice", "onCastWaitingForDevice(Lcom/bitmovin/player/api/event/PlayerEvent$CastWaitingForDevice;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((PlayerEvent.CastWaitingForDevice) obj);
        return Unit.INSTANCE;
    }

    public void invoke(PlayerEvent.CastWaitingForDevice castWaitingForDevice) {
        Intrinsics.checkNotNullParameter(castWaitingForDevice, "p0");
        CastPlaybackController receiver = (CastPlaybackController) this.receiver;
        // The play state is read before pausing; reversing these two lines would record the state
        // after the pause and change the autoplay flag later sent to the receiver.
        receiver.wasPlayingBeforeCast = receiver.localPlayer.isPlaying();
        receiver.localPlaybackService.pause();
    }
}
