/*
 * Wraps PlaybackController.onDvrWindowExceeded as a one-argument function bound to a controller so
 * it can be registered as an event handler. invoke ignores the event and runs the handler for the
 * bound controller.
 */
package com.bitmovin.player.core.playback;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DvrWindowExceededSubscriber extends FunctionReferenceImpl implements il.l_2 {
    public DvrWindowExceededSubscriber(Object controller) {
        super(1, controller, PlaybackController.class, "onDvrWindowExceeded", "onDvrWindowExceeded(Lcom/bitmovin/player/api/event/PlayerEvent$DvrWindowExceeded;)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        PlaybackController.onDvrWindowExceeded((PlaybackController) this.receiver);
        return Unit.INSTANCE;
    }
}
