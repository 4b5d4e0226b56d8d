/*
 * Dagger factory that, on each get call, fetches a tag parser and a duration resolver from its
 * providers and wraps them in a new DefaultDateRangeParser.
 */
package com.bitmovin.player.core.daterange;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

import dagger.internal.Factory;

public final class DefaultDateRangeParserFactory implements Factory {

    @NotNull
    public final Provider<DateRangeTagParser> dateRangeTagParserProvider;

    @NotNull
    public final Provider<DateRangeDurationResolver> dateRangeDurationResolverProvider;

    public DefaultDateRangeParserFactory(
        @NotNull final Provider<DateRangeTagParser> dateRangeTagParserProvider,
        @NotNull final Provider<DateRangeDurationResolver> dateRangeDurationResolverProvider
    ) {
        this.dateRangeTagParserProvider = dateRangeTagParserProvider;
        this.dateRangeDurationResolverProvider = dateRangeDurationResolverProvider;
    }

    @Override
    public final Object get() {
        // Both providers are asked again on every call.
        final DateRangeTagParser dateRangeTagParser = dateRangeTagParserProvider.get();

        final DateRangeDurationResolver dateRangeDurationResolver = dateRangeDurationResolverProvider.get();

        // The parser's constructor throws if either provider returned null.
        return new DefaultDateRangeParser(dateRangeTagParser, dateRangeDurationResolver);
    }
}
