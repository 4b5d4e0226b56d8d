/*
 * Forwards each video-size-changed event, after a cast and a null check, to PlayerView.n0 with the
 * view the adapter was built with. Its result is always the unit value.
 */
package player.view.handlers;

import com.bitmovin.player.PlayerView;
import com.bitmovin.player.api.event.PlayerEvent;

import basics.UnitValue;

import references.BoundMethodReference;

import functions.UnaryFunction;

import runtime.RuntimeChecks;

public final class VideoSizeChangedRef
extends BoundMethodReference
implements UnaryFunction {
    public VideoSizeChangedRef(Object object) {
        super(1, object, PlayerView.class, "onVideoSizeChanged", "onVideoSizeChanged(Lcom/bitmovin/player/api/event/PlayerEvent$VideoSizeChanged;)V", 0);
    }

    @Override
    public final Object invoke(Object object) {
        object = (PlayerEvent.VideoSizeChanged)object;
        RuntimeChecks.checkParameterNotNull(object, "p0");
        // The bound receiver is passed as the first argument of n0.
        PlayerView.n0((PlayerView)this.receiver, (PlayerEvent.VideoSizeChanged)object);
        return UnitValue.INSTANCE;
    }
}
