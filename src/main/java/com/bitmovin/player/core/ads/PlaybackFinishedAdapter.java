/*
 * When playback finishes, reruns the scheduler's update at the media duration with playing and
 * fetching forced on. Any ad whose break time is at or below the duration therefore counts as due
 * and is moved to the renderer, unless a remote connection is active.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.event.PlayerEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackFinishedAdapter extends FunctionReferenceImpl implements Function1 {
    public PlaybackFinishedAdapter(Object adScheduler) {
        super(1, adScheduler, AdScheduler.class, "onPlaybackFinished", "onPlaybackFinished(Lcom/bitmovin/player/api/event/PlayerEvent$PlaybackFinished;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((PlayerEvent.PlaybackFinished) o, "p0");
        AdScheduler adScheduler = (AdScheduler) this.receiver;
        // The duration is used as the current time; mask 6 forces playing and fetchAds to true.
        AdScheduler.updateSchedule$default(adScheduler, adScheduler.mediaProvider.getDuration(), false, 6);
        return Unit.INSTANCE;
    }
}
