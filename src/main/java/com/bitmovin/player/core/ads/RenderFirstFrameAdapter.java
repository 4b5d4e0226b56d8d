/*
 * On the first rendered frame, reruns the scheduler's update at the current playback time with ad
 * fetching on, so ads can start as soon as video shows.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.event.PlayerEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RenderFirstFrameAdapter extends FunctionReferenceImpl implements Function1 {
    public RenderFirstFrameAdapter(Object adScheduler) {
        super(1, adScheduler, AdScheduler.class, "onRenderFirstFrame", "onRenderFirstFrame(Lcom/bitmovin/player/api/event/PlayerEvent$RenderFirstFrame;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((PlayerEvent.RenderFirstFrame) o, "p0");
        // Unlike the play adapter, this path keeps the real playing state instead of forcing it to
        // true.
        AdScheduler.onRenderFirstFrame((AdScheduler) this.receiver);
        return Unit.INSTANCE;
    }
}
