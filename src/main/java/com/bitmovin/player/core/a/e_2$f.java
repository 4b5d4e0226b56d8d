/*
 * Function object that e_2 registers for SourceEvent.Loaded. It calls e() on each callback in the
 * wrapper's current set and does not read the event's fields.
 */
package com.bitmovin.player.core.a;

import com.bitmovin.player.core.ads.j1_2;

import il.l_2;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class e_2$f extends FunctionReferenceImpl implements l_2 {
    public e_2$f(Object receiver) {
        super(1, receiver, e_2.class, "onSourceLoaded", "onSourceLoaded(Lcom/bitmovin/player/api/event/SourceEvent$Loaded;)V", 0);
    }

    @Override
    public final Object invoke(Object event) {
        Iterator<? extends j1_2> it = ((e_2) this.receiver).videoAdPlayerCallbacks.iterator();
        while (it.hasNext()) {
            it.next().e();
        }
        return Unit.INSTANCE;
    }
}
