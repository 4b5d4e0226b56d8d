/*
 * Property reference that gives a_2 the wrapped player's current time. Each get() queries the
 * player again and boxes the double.
 */
package com.bitmovin.player.core.a;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class e_2$i extends PropertyReference0Impl {
    public e_2$i(Object receiver) {
        super(receiver, e_2.class, "currentTime", "getCurrentTime()D", 0);
    }

    @Override
    public Object get() {
        return Double.valueOf(((e_2) this.receiver).getCurrentTime());
    }
}
