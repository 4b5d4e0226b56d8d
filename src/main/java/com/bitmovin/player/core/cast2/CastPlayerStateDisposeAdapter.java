/*
 * Bound function reference with the same arity, owner, name and signature as
 * CastPlayerStateAdapter, forwarding PlayerState events to CastTimeShiftController.onPlayerState.
 * CastTimeShiftController.dispose builds one to pass to the messaging service's off call.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.player.event.PrivateCastEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CastPlayerStateDisposeAdapter extends FunctionReferenceImpl implements Function1 {
    public CastPlayerStateDisposeAdapter(Object obj) {
        super(1, obj, CastTimeShiftController.class, "onPlayerState", "onPlayerState(Lcom/bitmovin/player/event/PrivateCastEvent$PlayerState;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        PrivateCastEvent.PlayerState playerState = (PrivateCastEvent.PlayerState) obj;
        Intrinsics.checkNotNullParameter(playerState, "p0");
        // Calls the same static handler on the same receiver as the registered adapter would.
        CastTimeShiftController.onPlayerState((CastTimeShiftController) this.receiver, playerState);
        return Unit.INSTANCE;
    }
}
