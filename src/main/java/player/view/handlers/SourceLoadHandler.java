/*
 * Turns source-load events into calls of the static PlayerView.m0 with the bound view: invoke
 * casts the argument to SourceEvent.Load, rejects null, delegates, and returns the unit value.
 */
package player.view.handlers;

import com.bitmovin.player.PlayerView;
import com.bitmovin.player.api.event.SourceEvent;

import basics.UnitValue;

import references.BoundMethodReference;

import functions.UnaryFunction;

import runtime.RuntimeChecks;

public final class SourceLoadHandler
extends BoundMethodReference
implements UnaryFunction {
    public SourceLoadHandler(Object object) {
        super(1, object, PlayerView.class, "onSourceLoad", "onSourceLoad(Lcom/bitmovin/player/api/event/SourceEvent$Load;)V", 0);
    }

    @Override
    public final Object invoke(Object object) {
        object = (SourceEvent.Load)object;
        RuntimeChecks.checkParameterNotNull(object, "p0");
        // The receiver passed to the constructor becomes the first argument.
        PlayerView.m0((PlayerView)this.receiver, (SourceEvent.Load)object);
        return UnitValue.INSTANCE;
    }
}
