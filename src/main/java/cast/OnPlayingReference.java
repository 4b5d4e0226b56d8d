package cast;

import com.bitmovin.player.core.cast.CastPlaybackController;

import kotlin.Unit;

/**
 * Function reference to onPlaying on CastPlaybackController. It sets hasPlayed on the receiver and ignores the event.
 */
public final class OnPlayingReference extends jl.j_2 implements il.l_2 {

    public OnPlayingReference(Object receiver) {
        super(1, receiver, CastPlaybackController.class, "onPlaying", "onPlaying(Lcom/bitmovin/player/api/event/PlayerEvent$Playing;)V", 0);
    }

    @Override
    public Object invoke(Object event) {
        ((CastPlaybackController) this.receiver).hasPlayed = true;
        return Unit.INSTANCE;
    }
}
