/*
 * Kotlin zero-argument function that returns a new java.util.Timer on each call, each with its own
 * background thread; INSTANCE is shared.
 */
package com.bitmovin.player.core.clock;

import java.util.Timer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TimerFactoryFunction extends Lambda<Timer> implements Function0<Timer> {
    public static final TimerFactoryFunction INSTANCE = new TimerFactoryFunction();

    public TimerFactoryFunction() {
        super(0);
    }

    @Override
    public final Timer invoke() {
        return new Timer();
    }
}
