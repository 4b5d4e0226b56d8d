package cast;

import com.bitmovin.player.core.cast.v_2;

import xk.p_2;

public final class OnCastWaitingReference extends jl.j_2 implements il.l_2 {

    public OnCastWaitingReference(Object receiver) {
        super(1, receiver, v_2.class, "onCastWaitingForDevice", "onCastWaitingForDevice(Lcom/bitmovin/player/api/event/PlayerEvent$CastWaitingForDevice;)V", 0);
    }

    @Override
    public Object invoke(Object event) {
        v_2 controller = (v_2) this.receiver;
        // j takes the value of f.isPlaying() before e.pause() runs, so it keeps the state from
        // before pausing.
        controller.j = controller.f.isPlaying();
        controller.e.pause();
        return p_2.a;
    }
}
