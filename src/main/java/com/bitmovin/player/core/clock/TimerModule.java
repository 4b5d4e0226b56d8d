package com.bitmovin.player.core.clock;

import java.util.Timer;

public final class TimerModule {
    /**
     * Each invoke returns a fresh Timer, so no two clocks share a timer.
     */
    public final il.a_2<Timer> timerFactory = TimerFactoryFunction.INSTANCE;
}
