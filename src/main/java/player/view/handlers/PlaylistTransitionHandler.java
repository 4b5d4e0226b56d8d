/*
 * Binds a PlayerView so playlist-transition events can be passed as a one-argument function:
 * invoke casts the argument, rejects null, and delegates to the static PlayerView.l0 with the
 * bound view and the event, returning the unit value.
 */
package player.view.handlers;

import com.bitmovin.player.PlayerView;
import com.bitmovin.player.api.event.PlayerEvent;

import basics.UnitValue;

import references.BoundMethodReference;

import functions.UnaryFunction;

import runtime.RuntimeChecks;

public final class PlaylistTransitionHandler
extends BoundMethodReference
implements UnaryFunction {
    public PlaylistTransitionHandler(Object object) {
        super(1, object, PlayerView.class, "onPlaylistTransition", "onPlaylistTransition(Lcom/bitmovin/player/api/event/PlayerEvent$PlaylistTransition;)V", 0);
    }

    @Override
    public final Object invoke(Object object) {
        // An argument of any other type fails this cast with a ClassCastException.
        object = (PlayerEvent.PlaylistTransition)object;
        RuntimeChecks.checkParameterNotNull(object, "p0");
        PlayerView.l0((PlayerView)this.receiver, (PlayerEvent.PlaylistTransition)object);
        return UnitValue.INSTANCE;
    }
}
