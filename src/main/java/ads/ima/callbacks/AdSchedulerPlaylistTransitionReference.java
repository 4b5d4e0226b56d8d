/*
 * On a playlist transition, clears the bound AdScheduler's schedule through clearSchedule and
 * ignores the event's contents.
 */
package ads.ima.callbacks;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.AdScheduler;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AdSchedulerPlaylistTransitionReference extends FunctionReferenceImpl implements il.l_2 {

    @Override
    public final Object invoke(Object arg) {
        PlayerEvent.PlaylistTransition p0 = (PlayerEvent.PlaylistTransition) arg;
        // A null event throws here before clearSchedule runs, so the schedule is left as it was.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((AdScheduler) this.receiver).clearSchedule();
        return Unit.INSTANCE;
    }

    /**
     * The arity of 1 matches the single argument taken by invoke.
     */
    public AdSchedulerPlaylistTransitionReference(Object receiver) {
        super(1, receiver, AdScheduler.class, "onPlaylistTransition", "onPlaylistTransition(Lcom/bitmovin/player/api/event/PlayerEvent$PlaylistTransition;)V", 0);
    }
}
