/*
 * Wraps a bound call on an AdPlayerView as a one-argument function; each RenderFirstFrame event
 * makes invoke show that view's frame through showFrame.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.event.PlayerEvent;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RenderFirstFrameHandler extends FunctionReferenceImpl implements il.l_2 {
    public RenderFirstFrameHandler(Object obj) {
        super(1, obj, AdPlayerView.class, "onAdPlayerRenderFirstFrame", "onAdPlayerRenderFirstFrame(Lcom/bitmovin/player/api/event/PlayerEvent$RenderFirstFrame;)V", 0);
    }

    @Override
    public final Object invoke(Object renderFirstFrame) {
        // Casts the argument first, so any other event type fails here; a null argument makes
        // checkNotNullParameter throw.
        Intrinsics.checkNotNullParameter((PlayerEvent.RenderFirstFrame) renderFirstFrame, "p0");
        AdPlayerView.showFrame((AdPlayerView) this.receiver);
        return Unit.INSTANCE;
    }
}
