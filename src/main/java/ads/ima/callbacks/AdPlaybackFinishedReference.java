/*
 * A bound reference labelled onPlaybackFinished for a ProgressiveAdPlayer. When the
 * playback-finished event arrives, it ends the current ad with finishCurrentAd(true).
 */
package ads.ima.callbacks;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.ProgressiveAdPlayer;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AdPlaybackFinishedReference extends FunctionReferenceImpl implements il.l_2 {

    @Override
    public final Object invoke(Object arg) {
        PlayerEvent.PlaybackFinished p0 = (PlayerEvent.PlaybackFinished) arg;
        Intrinsics.checkNotNullParameter(p0, "p0");
        ProgressiveAdPlayer receiver = (ProgressiveAdPlayer) this.receiver;
        // The ad is ended only while the player reports isPlaying; otherwise the event has no
        // effect.
        if (receiver.isPlaying()) {
            receiver.finishCurrentAd(true);
        }
        return Unit.INSTANCE;
    }

    public AdPlaybackFinishedReference(Object receiver) {
        super(1, receiver, ProgressiveAdPlayer.class, "onPlaybackFinished", "onPlaybackFinished(Lcom/bitmovin/player/api/event/PlayerEvent$PlaybackFinished;)V", 0);
    }
}
