/*
 * Function reference bound to a CastAwarePlaybackController; dispose passes one of these when
 * unregistering from remote player-state messages.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.event.PrivateCastEvent;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RemoteStateListener extends FunctionReferenceImpl implements il.l_2 {
    public RemoteStateListener(Object boundReceiver) {
        super(1, boundReceiver, CastAwarePlaybackController.class, "syncRemotePlayerState", "syncRemotePlayerState(Lcom/bitmovin/player/event/PrivateCastEvent$PlayerState;)V", 0);
    }

    /**
     * Casts the event to the remote player-state type, so any other type throws
     * ClassCastException. It then runs syncRemotePlayerState on the bound controller and returns
     * Unit.
     */
    @Override
    public final Object invoke(Object event) {
        PrivateCastEvent.PlayerState playerState = (PrivateCastEvent.PlayerState) event;
        CastAwarePlaybackController.syncRemotePlayerState((CastAwarePlaybackController) receiver, playerState);
        return Unit.INSTANCE;
    }
}
