package com.bitmovin.player.core.clock;

import java.util.Timer;

import jl.k_2;

public final class TimerFactoryFunction extends k_2 implements il.a_2<Timer> {
    public static final TimerFactoryFunction INSTANCE = new TimerFactoryFunction();

    public TimerFactoryFunction() {
        super(0);
    }

    @Override
    public final Timer invoke() {
        return new Timer();
    }
}
