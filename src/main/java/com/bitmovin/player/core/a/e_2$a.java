/*
 * Function object that e_2 registers for PlayerEvent.Error. Each invocation calls b() on every
 * callback in the wrapper's current set and ignores the event's contents.
 */
package com.bitmovin.player.core.a;

import com.bitmovin.player.core.ads.j1_2;

import il.l_2;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class e_2$a extends FunctionReferenceImpl implements l_2 {
    public e_2$a(Object receiver) {
        // The arity 1, receiver, name and JVM signature describe the e_2 method this reference
        // stands for.
        super(1, receiver, e_2.class, "onError", "onError(Lcom/bitmovin/player/api/event/PlayerEvent$Error;)V", 0);
    }

    @Override
    public final Object invoke(Object event) {
        Iterator<? extends j1_2> it = ((e_2) this.receiver).videoAdPlayerCallbacks.iterator();
        while (it.hasNext()) {
            it.next().b();
        }
        return Unit.INSTANCE;
    }
}
