/*
 * Describes the same bound function as DvrWindowExceededSubscriber: same receiver, name and
 * signature. dispose builds a fresh instance and passes it to the emitter's off. invoke ignores
 * the event and runs the handler.
 */
package com.bitmovin.player.core.playback;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DvrWindowExceededUnsubscriber extends FunctionReferenceImpl implements il.l_2 {
    public DvrWindowExceededUnsubscriber(Object controller) {
        super(1, controller, PlaybackController.class, "onDvrWindowExceeded", "onDvrWindowExceeded(Lcom/bitmovin/player/api/event/PlayerEvent$DvrWindowExceeded;)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        PlaybackController.onDvrWindowExceeded((PlaybackController) this.receiver);
        return Unit.INSTANCE;
    }
}
