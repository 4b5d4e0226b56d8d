/*
 * Function object that e_2 registers for PlayerEvent.Playing. It forwards the event's b_4 value to
 * G() on each callback in the wrapper's current set, in that set's iteration order.
 */
package com.bitmovin.player.core.a;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.j1_2;

import il.l_2;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class e_2$d extends FunctionReferenceImpl implements l_2 {
    public e_2$d(Object receiver) {
        super(1, receiver, e_2.class, "onPlaying", "onPlaying(Lcom/bitmovin/player/api/event/PlayerEvent$Playing;)V", 0);
    }

    @Override
    public final Object invoke(Object event) {
        PlayerEvent.Playing playing = (PlayerEvent.Playing) event;
        Iterator<? extends j1_2> it = ((e_2) this.receiver).videoAdPlayerCallbacks.iterator();
        while (it.hasNext()) {
            it.next().G(playing.b_4);
        }
        return Unit.INSTANCE;
    }
}
