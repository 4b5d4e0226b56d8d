/*
 * Function-reference adapter that calls the static e_2.c on its J value for each
 * PlayerEvent.TimeChanged.
 */
package app.ui.web;

import com.bitmovin.player.api.event.PlayerEvent;

import il.l_2;

import jl.a_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TimeChangedReference extends a_2 implements l_2 {
    public TimeChangedReference(Object receiver) {
        super(1, receiver, com.bitmovin.player.ui.web.b.e_2.class, "onTimeChanged", "onTimeChanged(Lcom/bitmovin/player/api/event/PlayerEvent$TimeChanged;)Lkotlin/Unit;", 8);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws for any other event type. The event itself is not passed on.
        Intrinsics.checkNotNullParameter((PlayerEvent.TimeChanged) obj, "p0");
        com.bitmovin.player.ui.web.b.e_2.c((com.bitmovin.player.ui.web.b.e_2) this.J);
        return Unit.INSTANCE;
    }
}
