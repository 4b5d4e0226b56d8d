/*
 * Lets a first-frame render event reach the bound AdScheduler as a one-argument function object,
 * so the scheduler's static onRenderFirstFrame runs each time the event is delivered.
 */
package ads.ima.callbacks;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.AdScheduler;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receiver-bound reference labelled "onRenderFirstFrame". It forwards to AdScheduler.onRenderFirstFrame and passes no
 * event data.
 */
public final class AdSchedulerRenderFirstFrameReference extends FunctionReferenceImpl implements il.l_2 {

    @Override
    public final Object invoke(Object arg) {
        PlayerEvent.RenderFirstFrame p0 = (PlayerEvent.RenderFirstFrame) arg;
        // The cast and the null check are the only uses of the event; a wrong event type throws
        // ClassCastException before the scheduler is touched.
        Intrinsics.checkNotNullParameter(p0, "p0");
        AdScheduler.onRenderFirstFrame((AdScheduler) this.receiver);
        return Unit.INSTANCE;
    }

    /**
     * The receiver given here must be an AdScheduler.
     */
    public AdSchedulerRenderFirstFrameReference(Object receiver) {
        super(1, receiver, AdScheduler.class, "onRenderFirstFrame", "onRenderFirstFrame(Lcom/bitmovin/player/api/event/PlayerEvent$RenderFirstFrame;)V", 0);
    }
}
