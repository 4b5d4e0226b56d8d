package com.bitmovin.player.core.clock;

import java.util.Timer;

import kotlin.jvm.internal.Lambda;

public final class TimerFactoryFunction extends Lambda implements il.a_2<Timer> {
    public static final TimerFactoryFunction INSTANCE = new TimerFactoryFunction();

    public TimerFactoryFunction() {
        super(0);
    }

    @Override
    public final Timer invoke() {
        return new Timer();
    }
}
