/*
 * Function object for time-changed events: after the event and the bound PlayerView pass null
 * checks, it builds a u_2 from the view, the event and the constant 2, gives it to
 * ThreadingUtil.a.a along with the view's handler N, and returns the unit value.
 */
package player.view.handlers;

import androidx.room.u_2;

import com.bitmovin.player.PlayerView;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.internal.ThreadingUtil;

import java.util.Objects;

import basics.UnitValue;

import references.BoundMethodReference;

import functions.UnaryFunction;

import runtime.RuntimeChecks;

public final class TimeChangedRef
extends BoundMethodReference
implements UnaryFunction {
    public TimeChangedRef(Object object) {
        super(1, object, PlayerView.class, "onTimeChanged", "onTimeChanged(Lcom/bitmovin/player/api/event/PlayerEvent$TimeChanged;)V", 0);
    }

    @Override
    public final Object invoke(Object object) {
        object = (PlayerEvent.TimeChanged)object;
        RuntimeChecks.checkParameterNotNull(object, "p0");
        // The receiver was supplied to the constructor and is cast back to PlayerView here.
        PlayerView playerView = (PlayerView)((Object)this.receiver);
        int ignored = PlayerView.g0;
        Objects.requireNonNull(playerView);
        ThreadingUtil.a.a(playerView.N, new u_2(playerView, (PlayerEvent.TimeChanged)object, 2));
        return UnitValue.INSTANCE;
    }
}
