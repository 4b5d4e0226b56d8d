/*
 * On each playlist transition the scheduler's whole ad list is cleared, so ads scheduled for the
 * previous item are not carried over to the next.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.event.PlayerEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistTransitionAdapter extends FunctionReferenceImpl implements Function1 {
    public PlaylistTransitionAdapter(Object adScheduler) {
        super(1, adScheduler, AdScheduler.class, "onPlaylistTransition", "onPlaylistTransition(Lcom/bitmovin/player/api/event/PlayerEvent$PlaylistTransition;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        // The event's contents are not used; it is only checked for null before the clear.
        Intrinsics.checkNotNullParameter((PlayerEvent.PlaylistTransition) o, "p0");
        ((AdScheduler) this.receiver).clearSchedule();
        return Unit.INSTANCE;
    }
}
