/*
 * Function-reference adapter that, for each RenderFirstFrame event, calls the static e_2.b with
 * the receiver given at construction. The event is only cast and null-checked, not passed on.
 */
package app.ui.web;

import com.bitmovin.player.api.event.PlayerEvent;

import il.l_2;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RenderFirstFrameHandler extends FunctionReferenceImpl implements l_2 {
    public RenderFirstFrameHandler(Object receiver) {
        super(1, receiver, com.bitmovin.player.ui.web.b.e_2.class, "onRenderFirstFrame", "onRenderFirstFrame(Lcom/bitmovin/player/api/event/PlayerEvent$RenderFirstFrame;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any other event type makes the cast throw.
        Intrinsics.checkNotNullParameter((PlayerEvent.RenderFirstFrame) obj, "p0");
        com.bitmovin.player.ui.web.b.e_2.b((com.bitmovin.player.ui.web.b.e_2) this.receiver);
        return Unit.INSTANCE;
    }
}
