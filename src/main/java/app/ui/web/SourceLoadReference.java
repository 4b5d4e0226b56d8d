/*
 * Function-reference adapter that calls the static e_2.a on its J value for each SourceEvent.Load.
 */
package app.ui.web;

import com.bitmovin.player.api.event.SourceEvent;

import il.l_2;

import jl.a_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SourceLoadReference extends a_2 implements l_2 {
    public SourceLoadReference(Object receiver) {
        super(1, receiver, com.bitmovin.player.ui.web.b.e_2.class, "onSourceLoad", "onSourceLoad(Lcom/bitmovin/player/api/event/SourceEvent$Load;)Lkotlin/Unit;", 8);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws for any other event type. The event itself is not passed on.
        Intrinsics.checkNotNullParameter((SourceEvent.Load) obj, "p0");
        com.bitmovin.player.ui.web.b.e_2.a((com.bitmovin.player.ui.web.b.e_2) this.J);
        return Unit.INSTANCE;
    }
}
