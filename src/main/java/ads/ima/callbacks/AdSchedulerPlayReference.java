/*
 * On a play event, asks the bound AdScheduler to refresh its schedule through
 * updateSchedule$default, using the event's b_4 value as the time.
 */
package ads.ima.callbacks;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.AdScheduler;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AdSchedulerPlayReference extends FunctionReferenceImpl implements il.l_2 {

    @Override
    public final Object invoke(Object arg) {
        PlayerEvent.Play p0 = (PlayerEvent.Play) arg;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The call has the same shape as the time-changed and playback-finished handlers; only the
        // source of the time differs.
        AdScheduler.updateSchedule$default((AdScheduler) this.receiver, p0.b_4, false, 6);
        return Unit.INSTANCE;
    }

    public AdSchedulerPlayReference(Object receiver) {
        super(1, receiver, AdScheduler.class, "onPlay", "onPlay(Lcom/bitmovin/player/api/event/PlayerEvent$Play;)V", 0);
    }
}
