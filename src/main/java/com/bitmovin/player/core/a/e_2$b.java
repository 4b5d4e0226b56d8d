/*
 * Function object that e_2 registers for PlayerEvent.Paused. It passes the event's b_4 value to
 * C() on each callback in the wrapper's current set.
 */
package com.bitmovin.player.core.a;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.j1_2;

import il.l_2;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class e_2$b extends FunctionReferenceImpl implements l_2 {
    public e_2$b(Object receiver) {
        super(1, receiver, e_2.class, "onPaused", "onPaused(Lcom/bitmovin/player/api/event/PlayerEvent$Paused;)V", 0);
    }

    @Override
    public final Object invoke(Object event) {
        // The unchecked cast assumes the event source delivers only Paused events; any other type
        // throws ClassCastException.
        PlayerEvent.Paused paused = (PlayerEvent.Paused) event;
        Iterator<? extends j1_2> it = ((e_2) this.receiver).videoAdPlayerCallbacks.iterator();
        while (it.hasNext()) {
            it.next().C(paused.b_4);
        }
        return Unit.INSTANCE;
    }
}
