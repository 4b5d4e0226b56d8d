package ads.ima.callbacks;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.a0_2;

public final class AdSchedulerPlaybackFinishedReference extends jl.j_2 implements il.l_2 {

    @Override
    public final Object invoke(Object arg) {
        PlayerEvent.PlaybackFinished p0 = (PlayerEvent.PlaybackFinished) arg;
        z.c_2.g(p0, "p0");
        a0_2 adScheduler = (a0_2) this.receiver;
        // Uses the player's getDuration() as the time, not anything from the event, with the same
        // fixed false and 6 as the other paths.
        a0_2.d(adScheduler, adScheduler.d.getDuration(), false, 6);
        return xk.p_2.a;
    }

    public AdSchedulerPlaybackFinishedReference(Object receiver) {
        super(1, receiver, a0_2.class, "onPlaybackFinished", "onPlaybackFinished(Lcom/bitmovin/player/api/event/PlayerEvent$PlaybackFinished;)V", 0);
    }
}
