package cast;

import com.bitmovin.player.core.cast.CastPlaybackController;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnCastStartedReference extends FunctionReferenceImpl implements il.l_2 {

    public OnCastStartedReference(Object receiver) {
        super(1, receiver, CastPlaybackController.class, "onCastStarted", "onCastStarted(Lcom/bitmovin/player/api/event/PlayerEvent$CastStarted;)V", 0);
    }

    @Override
    public Object invoke(Object event) {
        // Forwards to the static loadCastPlaylist with the receiver; the event argument is not used.
        CastPlaybackController.loadCastPlaylist((CastPlaybackController) this.receiver);
        return Unit.INSTANCE;
    }
}
