/*
 * A bound reference with the same label, target and body as SourceLoadHandler, usable wherever a
 * one-argument function over SourceEvent.Load is needed.
 */
package ads.ima.callbacks;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.ads.ProgressiveAdPlayer;
import com.bitmovin.player.core.ads.ProgressiveAdPlayerKt;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Labelled "onSourceLoad". It forwards to startAd on the receiver and ignores the Load event's
 * contents.
 */
public final class SourceLoadReference extends FunctionReferenceImpl implements il.l_2 {

    @Override
    public final Object invoke(Object arg) {
        SourceEvent.Load p0 = (SourceEvent.Load) arg;
        // A null event throws here before startAd is reached, and an event of another type has
        // already failed the cast just above.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ProgressiveAdPlayerKt.startAd((ProgressiveAdPlayer) receiver);
        return Unit.INSTANCE;
    }

    public SourceLoadReference(Object receiver) {
        super(1, receiver, ProgressiveAdPlayer.class, "onSourceLoad", "onSourceLoad(Lcom/bitmovin/player/api/event/SourceEvent$Load;)V", 0);
    }
}
