/*
 * Function-reference adapter that calls the static e_2.b on its receiver for each RenderFirstFrame
 * event. It matches RenderFirstFrameHandler line for line.
 */
package app.ui.web;

import com.bitmovin.player.api.event.PlayerEvent;

import il.l_2;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RenderFirstFrameReference extends FunctionReferenceImpl implements l_2 {
    public RenderFirstFrameReference(Object receiver) {
        super(1, receiver, com.bitmovin.player.ui.web.b.e_2.class, "onRenderFirstFrame", "onRenderFirstFrame(Lcom/bitmovin/player/api/event/PlayerEvent$RenderFirstFrame;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The event itself goes no further than the cast and null check.
        Intrinsics.checkNotNullParameter((PlayerEvent.RenderFirstFrame) obj, "p0");
        com.bitmovin.player.ui.web.b.e_2.b((com.bitmovin.player.ui.web.b.e_2) this.receiver);
        return Unit.INSTANCE;
    }
}
