/*
 * Function reference bound to a CastAwarePlaybackController for its cast-started handler; dispose
 * passes one of these when unregistering.
 */
package com.bitmovin.player.core.playback;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CastStartedListener extends FunctionReferenceImpl implements il.l_2 {
    public CastStartedListener(Object boundReceiver) {
        super(1, boundReceiver, CastAwarePlaybackController.class, "castStarted", "castStarted(Lcom/bitmovin/player/api/event/PlayerEvent$CastStarted;)V", 0);
    }

    /**
     * Ignores the event and resets the bound controller's playback speed to 1.0.
     */
    @Override
    public final Object invoke(Object event) {
        ((CastAwarePlaybackController) receiver).playbackSpeed = 1.0F;
        return Unit.INSTANCE;
    }
}
