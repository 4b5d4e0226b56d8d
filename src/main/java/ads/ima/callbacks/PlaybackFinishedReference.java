/*
 * Forwards playback-finished events to the bound ImaAdPlayer's onPlaybackFinished, with the event
 * unchanged.
 */
package ads.ima.callbacks;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.ImaAdPlayer;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackFinishedReference extends FunctionReferenceImpl implements il.l_2 {

    @Override
    public final Object invoke(Object arg) {
        PlayerEvent.PlaybackFinished p0 = (PlayerEvent.PlaybackFinished) arg;
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((ImaAdPlayer) receiver).onPlaybackFinished(p0);
        return Unit.INSTANCE;
    }

    public PlaybackFinishedReference(Object receiver) {
        super(1, receiver, ImaAdPlayer.class, "onPlaybackFinished", "onPlaybackFinished(Lcom/bitmovin/player/api/event/PlayerEvent$PlaybackFinished;)V", 0);
    }
}
