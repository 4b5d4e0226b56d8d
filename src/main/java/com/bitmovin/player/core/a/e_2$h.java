/*
 * Property reference that a_2 uses to read e_2's callback set. It reads the field on each get, so
 * it sees the set c() most recently replaced.
 */
package com.bitmovin.player.core.a;

import jl.m_2;

public final class e_2$h extends m_2 {
    public e_2$h(Object receiver) {
        super(receiver, e_2.class, "videoAdPlayerCallbacks", "getVideoAdPlayerCallbacks()Ljava/util/Set;");
    }

    @Override
    public Object get() {
        return ((e_2) this.receiver).videoAdPlayerCallbacks;
    }
}
