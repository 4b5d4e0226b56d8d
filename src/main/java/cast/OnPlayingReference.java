package cast;

import com.bitmovin.player.core.cast.v_2;

import xk.p_2;

/**
 * Function reference to onPlaying on v_2. It sets k on the receiver and ignores the event.
 */
public final class OnPlayingReference extends jl.j_2 implements il.l_2 {

    public OnPlayingReference(Object receiver) {
        super(1, receiver, v_2.class, "onPlaying", "onPlaying(Lcom/bitmovin/player/api/event/PlayerEvent$Playing;)V", 0);
    }

    @Override
    public Object invoke(Object event) {
        ((v_2) this.receiver).k = true;
        return p_2.a;
    }
}
