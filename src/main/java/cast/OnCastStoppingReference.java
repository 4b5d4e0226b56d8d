package cast;

import com.bitmovin.player.core.cast.CastPlaybackController;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnCastStoppingReference extends FunctionReferenceImpl implements il.l_2 {

    public OnCastStoppingReference(Object receiver) {
        super(1, receiver, CastPlaybackController.class, "onCastStopping", "onCastStopping(Lcom/bitmovin/player/event/PrivateCastEvent$CastStopping;)V", 0);
    }

    @Override
    public Object invoke(Object event) {
        // Forwards to the static restorePlayback with the receiver; the event argument is not used.
        CastPlaybackController.restorePlayback((CastPlaybackController) this.receiver);
        return Unit.INSTANCE;
    }
}
