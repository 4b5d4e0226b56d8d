package cast;

import com.bitmovin.player.core.cast.CastPlaybackController;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to onPlaying on CastPlaybackController. It sets hasPlayed on the receiver and ignores the event.
 */
public final class OnPlayingReference extends FunctionReferenceImpl implements il.l_2 {

    public OnPlayingReference(Object receiver) {
        super(1, receiver, CastPlaybackController.class, "onPlaying", "onPlaying(Lcom/bitmovin/player/api/event/PlayerEvent$Playing;)V", 0);
    }

    @Override
    public Object invoke(Object event) {
        ((CastPlaybackController) this.receiver).hasPlayed = true;
        return Unit.INSTANCE;
    }
}
