/*
 * Function reference bound to a CastAwarePlaybackController; the controller's constructor
 * registers it for cast-started events.
 */
package com.bitmovin.player.core.playback;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CastStartedReceiver extends FunctionReferenceImpl implements il.l_2 {
    public CastStartedReceiver(Object boundReceiver) {
        super(1, boundReceiver, CastAwarePlaybackController.class, "castStarted", "castStarted(Lcom/bitmovin/player/api/event/PlayerEvent$CastStarted;)V", 0);
    }

    /**
     * Sets the bound controller's speed back to 1.0 whatever event arrives, and returns Unit.
     */
    @Override
    public final Object invoke(Object event) {
        ((CastAwarePlaybackController) receiver).playbackSpeed = 1.0F;
        return Unit.INSTANCE;
    }
}
