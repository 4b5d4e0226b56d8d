/*
 * Adapts player error events into a one-argument Kotlin function the event emitter can call. Each
 * call casts its argument to an ErrorEvent and posts a DispatchRunnable holding the bound player
 * and that event to the player's mainHandler.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.api.deficiency.ErrorEvent;

import dispatch.DispatchRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Forwards errors emitted via the PlayerEvent.Error event to the player's main thread.
 */
public final class PlayerErrorForwarder extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object o) {
        ErrorEvent event = (ErrorEvent) o;
        PlayerImpl receiver = (PlayerImpl) this.receiver;
        // Posting queues the runnable, so the error is handled later on the handler's thread,
        // after the emitter's dispatch returns.
        receiver.mainHandler.post(new DispatchRunnable(receiver, event, 1));
        return Unit.INSTANCE;
    }

    public PlayerErrorForwarder(Object player) {
        super(1, player, PlayerImpl.class, "onError", "onError(Lcom/bitmovin/player/api/deficiency/ErrorEvent;)V", 0);
    }
}
