/*
 * Each TimeChanged event is handed, together with the scheduler, to a TimeChangedCoroutine
 * launched in the scope the scheduler created at construction. invoke itself only casts,
 * null-checks and launches, then returns.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.event.PlayerEvent;
import ads.CoroutineUtils;
import ads.ima.callbacks.TimeChangedCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TimeChangedAdapter extends FunctionReferenceImpl implements Function1 {
    public TimeChangedAdapter(Object adScheduler) {
        super(1, adScheduler, AdScheduler.class, "onTimeChanged", "onTimeChanged(Lcom/bitmovin/player/api/event/PlayerEvent$TimeChanged;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        // The cast holds because the scheduler registers this adapter for TimeChanged events only.
        PlayerEvent.TimeChanged it = (PlayerEvent.TimeChanged) o;
        Intrinsics.checkNotNullParameter(it, "p0");
        AdScheduler adScheduler = (AdScheduler) this.receiver;
        CoroutineUtils.launch(adScheduler.scope, new TimeChangedCoroutine(adScheduler, it, null));
        return Unit.INSTANCE;
    }
}
