/*
 * Binds one AdPlayerView as the receiver, so a first-frame render event can be passed to listener
 * APIs as a plain one-argument function object.
 */
package ads.ima.callbacks;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.AdPlayerView;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Labelled "onAdPlayerRenderFirstFrame". It forwards to AdPlayerView.showFrame with the receiver, and the event
 * data is unused.
 */
public final class AdPlayerRenderFirstFrameReference extends FunctionReferenceImpl implements il.l_2 {

    @Override
    public final Object invoke(Object arg) {
        // An event of another type fails this cast with ClassCastException, and a null event
        // throws before showFrame is reached.
        PlayerEvent.RenderFirstFrame p0 = (PlayerEvent.RenderFirstFrame) arg;
        Intrinsics.checkNotNullParameter(p0, "p0");
        AdPlayerView.showFrame((AdPlayerView) this.receiver);
        return Unit.INSTANCE;
    }

    /**
     * The receiver must be an AdPlayerView, because invoke casts it on every call.
     */
    public AdPlayerRenderFirstFrameReference(Object receiver) {
        super(1, receiver, AdPlayerView.class, "onAdPlayerRenderFirstFrame", "onAdPlayerRenderFirstFrame(Lcom/bitmovin/player/api/event/PlayerEvent$RenderFirstFrame;)V", 0);
    }
}
