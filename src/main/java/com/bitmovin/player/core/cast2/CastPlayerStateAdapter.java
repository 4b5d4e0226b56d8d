/*
 * Bound Kotlin function reference that forwards each PrivateCastEvent.PlayerState it receives to
 * CastTimeShiftController.onPlayerState for the controller given as receiver.
 * CastTimeShiftController registers one of these on its messaging service when it is constructed.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.player.event.PrivateCastEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CastPlayerStateAdapter extends FunctionReferenceImpl implements Function1 {
    public CastPlayerStateAdapter(Object obj) {
        super(1, obj, CastTimeShiftController.class, "onPlayerState", "onPlayerState(Lcom/bitmovin/player/event/PrivateCastEvent$PlayerState;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        PrivateCastEvent.PlayerState playerState = (PrivateCastEvent.PlayerState) obj;
        // A null event fails here, reported under the parameter name p0, before it reaches the
        // controller.
        Intrinsics.checkNotNullParameter(playerState, "p0");
        CastTimeShiftController.onPlayerState((CastTimeShiftController) this.receiver, playerState);
        return Unit.INSTANCE;
    }
}
