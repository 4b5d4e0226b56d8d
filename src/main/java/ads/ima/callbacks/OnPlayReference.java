/*
 * Forwards play events to the bound ImaAdPlayer's onPlay, passing the event through unchanged.
 */
package ads.ima.callbacks;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.ImaAdPlayer;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OnPlayReference extends FunctionReferenceImpl implements il.l_2 {

    @Override
    public final Object invoke(Object arg) {
        PlayerEvent.Play p0 = (PlayerEvent.Play) arg;
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((ImaAdPlayer) receiver).onPlay(p0);
        return Unit.INSTANCE;
    }

    public OnPlayReference(Object receiver) {
        super(1, receiver, ImaAdPlayer.class, "onPlay", "onPlay(Lcom/bitmovin/player/api/event/PlayerEvent$Play;)V", 0);
    }
}
