/*
 * Receives each time-changed event for the bound AdScheduler and hands the schedule update to the
 * scheduler's coroutine scope rather than doing it inline.
 */
package ads.ima.callbacks;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.AdScheduler;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TimeChangedReference extends FunctionReferenceImpl implements il.l_2 {

    @Override
    public final Object invoke(Object arg) {
        PlayerEvent.TimeChanged p0 = (PlayerEvent.TimeChanged) arg;
        Intrinsics.checkNotNullParameter(p0, "p0");
        AdScheduler receiver = (AdScheduler) this.receiver;
        // A new TimeChangedCoroutine is built for each event and carries only that event, so
        // successive events do not share state.
        ad.u0_2.c(receiver.scope, new TimeChangedCoroutine(receiver, p0, null));
        return Unit.INSTANCE;
    }

    public TimeChangedReference(Object receiver) {
        super(1, receiver, AdScheduler.class, "onTimeChanged", "onTimeChanged(Lcom/bitmovin/player/api/event/PlayerEvent$TimeChanged;)V", 0);
    }
}
