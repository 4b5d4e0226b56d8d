/*
 * Wraps PlayerView's onAdStarted as a one-argument function: invoke checks that the ad-started
 * event is non-null, calls o0 on the bound view only while its U flag is false, and returns the
 * unit value.
 */
package player.view.handlers;

import com.bitmovin.player.PlayerView;
import com.bitmovin.player.api.event.PlayerEvent;

import basics.UnitValue;

import references.BoundMethodReference;

import functions.UnaryFunction;

import runtime.RuntimeChecks;

public final class AdStartedHandler
extends BoundMethodReference
implements UnaryFunction {
    public AdStartedHandler(Object object) {
        super(1, object, PlayerView.class, "onAdStarted", "onAdStarted(Lcom/bitmovin/player/api/event/PlayerEvent$AdStarted;)V", 0);
    }

    @Override
    public final Object invoke(Object object) {
        // A null event fails here, before the view is touched.
        RuntimeChecks.checkParameterNotNull((PlayerEvent.AdStarted)object, "p0");
        object = (PlayerView)((Object)this.receiver);
        if (!((PlayerView)object).U) {
            ((PlayerView)object).o0();
        }
        return UnitValue.INSTANCE;
    }
}
