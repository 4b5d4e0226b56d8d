/*
 * Dagger factory that holds one provider for each constructor argument of
 * DateRangeMetadataTranslator. On each get call it fetches fresh values and builds a new
 * translator from them. The static create method only wraps the eight providers in a new factory.
 * The translator starts collecting window information in its own constructor, so each get call
 * starts a new collector that runs until that translator is disposed.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.deficiency.DeficiencyService2;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.metadata.MetadataHolder;
import com.bitmovin.player.core.mime.MutableTimedEventQueue;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

import dagger.internal.Factory;

public final class DateRangeMetadataTranslatorFactory implements Factory {

    /**
     * Provider of the source id, which the built translator uses to find its HLS manifest in the
     * player timeline.
     */
    @NotNull
    public final Provider<String> sourceId;

    /**
     * Provider of the ScopeProvider from which the translator creates the scope its collector runs
     * in.
     */
    @NotNull
    public final Provider<ScopeProvider> scopeProvider;

    /**
     * Provider of the store whose window information flow drives parsing.
     */
    @NotNull
    public final Provider<SourceStore2> store;

    @NotNull
    public final Provider<EventEmitter3> eventEmitter;

    @NotNull
    public final Provider<PlayerEngine> exoPlayer;

    /**
     * Provider of the timed queue that each translator clears and refills with date range events.
     */
    @NotNull
    public final Provider<MutableTimedEventQueue<MetadataHolder>> schedule;

    @NotNull
    public final Provider<DateRangeListParser> metadataParser;

    @NotNull
    public final Provider<DeficiencyService2> deficiencyService;

    public DateRangeMetadataTranslatorFactory(
        @NotNull final Provider<String> sourceId,
        @NotNull final Provider<ScopeProvider> scopeProvider,
        @NotNull final Provider<SourceStore2> store,
        @NotNull final Provider<EventEmitter3> eventEmitter,
        @NotNull final Provider<PlayerEngine> exoPlayer,
        @NotNull final Provider<MutableTimedEventQueue<MetadataHolder>> schedule,
        @NotNull final Provider<DateRangeListParser> metadataParser,
        @NotNull final Provider<DeficiencyService2> deficiencyService
    ) {
        this.sourceId = sourceId;
        this.scopeProvider = scopeProvider;
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.exoPlayer = exoPlayer;
        this.schedule = schedule;
        this.metadataParser = metadataParser;
        this.deficiencyService = deficiencyService;
    }

    @Override
    public final Object get() {
        // Every provider is read on each call, so a provider that hands out new objects gives each
        // translator its own instance.
        final String sourceIdValue = sourceId.get();
        final ScopeProvider scopeProviderValue = scopeProvider.get();
        final SourceStore2 storeValue = store.get();
        final EventEmitter3 eventEmitterValue = eventEmitter.get();
        final PlayerEngine exoPlayerValue = exoPlayer.get();
        final MutableTimedEventQueue<MetadataHolder> scheduleValue = schedule.get();
        final DateRangeListParser metadataParserValue = metadataParser.get();
        final DeficiencyService2 deficiencyServiceValue = deficiencyService.get();

        // Argument order must match the translator constructor, which checks each value for null
        // and throws on a null one.
        return new DateRangeMetadataTranslator(
            sourceIdValue,
            scopeProviderValue,
            storeValue,
            eventEmitterValue,
            exoPlayerValue,
            scheduleValue,
            metadataParserValue,
            deficiencyServiceValue
        );
    }

    /**
     * Static entry point that only stores the given providers; nothing is fetched until get is
     * called.
     */
    @NotNull
    public static DateRangeMetadataTranslatorFactory create(
        @NotNull Provider<String> sourceId,
        @NotNull Provider<ScopeProvider> scopeProvider,
        @NotNull Provider<SourceStore2> store,
        @NotNull Provider<EventEmitter3> eventEmitter,
        @NotNull Provider<PlayerEngine> exoPlayer,
        @NotNull Provider<MutableTimedEventQueue<MetadataHolder>> schedule,
        @NotNull Provider<DateRangeListParser> metadataParser,
        @NotNull Provider<DeficiencyService2> deficiencyService
    ) {
        return new DateRangeMetadataTranslatorFactory(
            sourceId,
            scopeProvider,
            store,
            eventEmitter,
            exoPlayer,
            schedule,
            metadataParser,
            deficiencyService
        );
    }
}
