/*
 * Holds the function SyncedClock uses to create its Timer.
 */
package com.bitmovin.player.core.clock;

import java.util.Timer;
import kotlin.jvm.functions.Function0;

public final class TimerModule {
    public final Function0<Timer> timerFactory = TimerFactoryFunction.INSTANCE;
}
