package cast;

import com.bitmovin.player.core.cast.v_2;

import xk.p_2;

public final class OnCastStartedReference extends jl.j_2 implements il.l_2 {

    public OnCastStartedReference(Object receiver) {
        super(1, receiver, v_2.class, "onCastStarted", "onCastStarted(Lcom/bitmovin/player/api/event/PlayerEvent$CastStarted;)V", 0);
    }

    @Override
    public Object invoke(Object event) {
        // Forwards to the static v_2.b with the receiver; the event argument is not used.
        v_2.b((v_2) this.receiver);
        return p_2.a;
    }
}
