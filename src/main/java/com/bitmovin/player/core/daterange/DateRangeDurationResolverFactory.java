/*
 * Dagger factory that builds a new DefaultDateRangeDurationResolver on every get call; its
 * SingletonHolder keeps one shared factory instance.
 */
package com.bitmovin.player.core.daterange;

import org.jetbrains.annotations.NotNull;

import dagger.internal.Factory;

public final class DateRangeDurationResolverFactory implements Factory {
    @Override
    public final Object get() {
        return new DefaultDateRangeDurationResolver();
    }

    public static final class SingletonHolder {
        @NotNull
        public static final DateRangeDurationResolverFactory INSTANCE =
                new DateRangeDurationResolverFactory();
    }
}
