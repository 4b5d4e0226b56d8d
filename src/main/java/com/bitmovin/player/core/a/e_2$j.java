/*
 * Property reference that gives a_2 the wrapped player's duration. Each get() queries the player
 * again and boxes the double.
 */
package com.bitmovin.player.core.a;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class e_2$j extends PropertyReference0Impl {
    public e_2$j(Object receiver) {
        super(receiver, e_2.class, "duration", "getDuration()D", 0);
    }

    @Override
    public Object get() {
        return Double.valueOf(((e_2) this.receiver).getDuration());
    }
}
