/*
 * Supplies load controls through b_2: each get call builds a new GatedLoadControl, so callers
 * never share a loading gate.
 */
package com.bitmovin.player.core.engine;

import nk.b_2;

public final class GatedLoadControlProvider implements b_2 {
    @Override
    public final Object get() {
        return new GatedLoadControl();
    }

    public static final class InstanceHolder {

        public static final GatedLoadControlProvider INSTANCE = new GatedLoadControlProvider();
    }
}
