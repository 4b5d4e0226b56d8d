package ads.ima.callbacks;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.ads.d1_2;

/**
 * Labelled "onSourceLoad". It forwards to d1_2.e on the receiver and ignores the Load event's
 * contents.
 */
public final class SourceLoadReference extends jl.j_2 implements il.l_2 {

    @Override
    public final Object invoke(Object arg) {
        SourceEvent.Load p0 = (SourceEvent.Load) arg;
        z.c_2.g(p0, "p0");
        d1_2.e((d1_2) receiver);
        return xk.p_2.a;
    }

    public SourceLoadReference(Object receiver) {
        super(1, receiver, d1_2.class, "onSourceLoad", "onSourceLoad(Lcom/bitmovin/player/api/event/SourceEvent$Load;)V", 0);
    }
}
