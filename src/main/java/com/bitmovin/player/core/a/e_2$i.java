package com.bitmovin.player.core.a;

import jl.s_2;

public final class e_2$i extends s_2 {
    public e_2$i(Object receiver) {
        super(receiver, e_2.class, "currentTime", "getCurrentTime()D", 0);
    }

    /**
     * Boxes the wrapper's current time, fetched from J on every call.
     */
    @Override
    public Object get() {
        return Double.valueOf(((e_2) this.receiver).getCurrentTime());
    }
}
