package ads.ima.callbacks;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.ImaAdPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function-reference wrapper that routes PlaybackFinished events to its receiver's onPlaybackFinished.
 * Only the null check reads the event; its contents are never passed on.
 */
public final class OnPlaybackFinishedHandler extends FunctionReferenceImpl implements Function1 {
    public OnPlaybackFinishedHandler(Object obj) {
        super(1, obj, ImaAdPlayer.class, "onPlaybackFinished", "onPlaybackFinished(Lcom/bitmovin/player/api/event/PlayerEvent$PlaybackFinished;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PlayerEvent.PlaybackFinished playbackFinished = (PlayerEvent.PlaybackFinished) obj;
        Intrinsics.checkNotNullParameter(playbackFinished, "p0");
        ((ImaAdPlayer) this.receiver).onPlaybackFinished(playbackFinished);
        return Unit.INSTANCE;
    }
}
