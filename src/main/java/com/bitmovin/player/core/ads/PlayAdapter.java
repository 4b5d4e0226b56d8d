/*
 * Forwards every Play event to the scheduler's update at the event's time, with ad fetching on and
 * playing forced to true.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.event.PlayerEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PlayAdapter extends FunctionReferenceImpl implements Function1 {
    public PlayAdapter(Object adScheduler) {
        super(1, adScheduler, AdScheduler.class, "onPlay", "onPlay(Lcom/bitmovin/player/api/event/PlayerEvent$Play;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        PlayerEvent.Play it = (PlayerEvent.Play) o;
        Intrinsics.checkNotNullParameter(it, "p0");
        AdScheduler adScheduler = (AdScheduler) this.receiver;
        Objects.requireNonNull(adScheduler);
        // Mask 6 overrides the false argument: playing and fetchAds are both true whatever the
        // player state reports.
        AdScheduler.updateSchedule$default(adScheduler, it.time, false, 6);
        return Unit.INSTANCE;
    }
}
