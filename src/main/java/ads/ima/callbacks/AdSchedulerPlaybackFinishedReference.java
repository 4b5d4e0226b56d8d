/*
 * When content playback finishes, refreshes the bound AdScheduler's schedule at the duration from
 * mediaProvider.getDuration(), not at a time taken from the event.
 */
package ads.ima.callbacks;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.AdScheduler;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AdSchedulerPlaybackFinishedReference extends FunctionReferenceImpl implements il.l_2 {

    @Override
    public final Object invoke(Object arg) {
        PlayerEvent.PlaybackFinished p0 = (PlayerEvent.PlaybackFinished) arg;
        Intrinsics.checkNotNullParameter(p0, "p0");
        AdScheduler adScheduler = (AdScheduler) this.receiver;
        // The event supplies nothing but its type. The media duration is passed where the Play and
        // TimeChanged handlers pass a time from their event.
        AdScheduler.updateSchedule$default(adScheduler, adScheduler.mediaProvider.getDuration(), false, 6);
        return Unit.INSTANCE;
    }

    public AdSchedulerPlaybackFinishedReference(Object receiver) {
        super(1, receiver, AdScheduler.class, "onPlaybackFinished", "onPlaybackFinished(Lcom/bitmovin/player/api/event/PlayerEvent$PlaybackFinished;)V", 0);
    }
}
