/*
 * Factory returning a new TimerModule on each get; InstanceHolder keeps one shared factory.
 */
package com.bitmovin.player.core.clock;

import nk.b_2;

public final class TimerModuleFactory implements b_2 {
    public static final class InstanceHolder {
        public static final TimerModuleFactory INSTANCE = new TimerModuleFactory();
    }

    @Override
    public final Object get() {
        return new TimerModule();
    }
}
