/*
 * Function-reference wrapper that forwards each PlayerEvent.Play to the receiver ImaAdPlayer's
 * onPlay and returns Unit, so it can act as a Kotlin one-argument callback.
 */
package ads.ima.callbacks;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.ImaAdPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OnPlayHandler extends FunctionReferenceImpl implements Function1 {
    public OnPlayHandler(Object obj) {
        // The arguments give the arity (1), the receiver, the owning class, the method name and
        // its JVM signature for the referenced onPlay.
        super(1, obj, ImaAdPlayer.class, "onPlay", "onPlay(Lcom/bitmovin/player/api/event/PlayerEvent$Play;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PlayerEvent.Play play = (PlayerEvent.Play) obj;
        Intrinsics.checkNotNullParameter(play, "p0");
        ((ImaAdPlayer) this.receiver).onPlay(play);
        return Unit.INSTANCE;
    }
}
