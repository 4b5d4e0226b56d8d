/*
 * Watches the source's window information. Each time the player's current HLS manifest carries a
 * media playlist that differs from the last one handled, it parses that playlist's date ranges.
 * Each start time is shifted by the session start so that it is relative to the session. Ids not
 * seen before are announced once as MetadataParsed events, and the whole timed schedule is rebuilt
 * from every range in the playlist. A parse failure is reported as a source warning instead. The
 * set of seen ids and the last playlist carry over between updates, and dispose cancels the
 * collector and forgets the seen ids.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.media3.exoplayer.hls.HlsManifest;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.metadata.Metadata;
import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.cast2.WindowInformation;
import com.bitmovin.player.core.deficiency.DeficiencyService2;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.engine.TimelineSourceKt;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.metadata.MetadataHolder;
import com.bitmovin.player.core.mime.MutableTimedEventQueue;
import com.bitmovin.player.core.mime.TimeUnitsKt;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DateRangeMetadataTranslator implements Renderer {
    @NotNull
    public final String sourceId;

    @NotNull
    public final EventEmitter3 eventEmitter;

    @NotNull
    public final PlayerEngine exoPlayer;

    @NotNull
    public final MutableTimedEventQueue<MetadataHolder> schedule;

    @NotNull
    public final DateRangeListParser metadataParser;

    @NotNull
    public final DeficiencyService2 deficiencyService;

    @NotNull
    public final CoroutineScope scope;

    /**
     * Ids already announced through MetadataParsed, in first-seen order. They are kept across
     * playlist refreshes, so a range that stays in a live playlist is announced only once until
     * dispose.
     */
    @NotNull
    public final LinkedHashSet<String> knownIds;

    /**
     * The playlist handled most recently, compared by equals so that updates which leave the
     * playlist unchanged are skipped; null until the first manifest arrives.
     */
    @Nullable
    public HlsMediaPlaylist lastPlaylist;

    public DateRangeMetadataTranslator(
        @NotNull final String sourceId,
        @NotNull final ScopeProvider scopeProvider,
        @NotNull final SourceStore2 store,
        @NotNull final EventEmitter3 eventEmitter,
        @NotNull final PlayerEngine exoPlayer,
        @NotNull final MutableTimedEventQueue<MetadataHolder> schedule,
        @NotNull final DateRangeListParser metadataParser,
        @NotNull final DeficiencyService2 deficiencyService
    ) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(scopeProvider, "scopeProvider");
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");
        Intrinsics.checkNotNullParameter(exoPlayer, "exoPlayer");
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        Intrinsics.checkNotNullParameter(metadataParser, "metadataParser");
        Intrinsics.checkNotNullParameter(deficiencyService, "deficiencyService");

        this.sourceId = sourceId;
        this.eventEmitter = eventEmitter;
        this.exoPlayer = exoPlayer;
        this.schedule = schedule;
        this.metadataParser = metadataParser;
        this.deficiencyService = deficiencyService;
        // The collector below runs in its own scope, and cancelling that scope in dispose stops
        // all further handling.
        this.scope = scopeProvider.createScope(null);
        this.knownIds = new LinkedHashSet<>();

        // Only sessionStartTime is read from each emitted value; the playlist itself comes from
        // the player's current timeline.
        final StateFlow<WindowInformation> windowInformationFlow =
            store.getSourceState().windowInformation.asFlow();

        // Parses the date ranges of a new media playlist whenever the window information changes
        final class WindowInformationHandler extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object windowInformation;

            public WindowInformationHandler(final Continuation continuation) {
                super(2, continuation);
            }

            /**
             * Builds a fresh handler for each emitted value and stores that value in it, so each
             * invocation works on its own window information.
             */
            @Override
            public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
                final WindowInformationHandler handler = new WindowInformationHandler(continuation);
                handler.windowInformation = value;
                return (Continuation<Unit>) (Continuation) handler;
            }

            @Override
            public final Object invoke(final Object arg0, final Object arg1) {
                return ((WindowInformationHandler) (Object) create((WindowInformation) arg0, (Continuation<?>) arg1))
                    .invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(@NotNull final Object result) {
                // Rethrows if the coroutine was resumed with a failure, before any work starts.
                ResultKt.throwOnFailure(result);
                final WindowInformation windowInfo = (WindowInformation) windowInformation;
                final HlsManifest hlsManifest =
                    TimelineSourceKt.getHlsManifest(
                        DateRangeMetadataTranslator.this.exoPlayer.getCurrentTimeline(),
                        DateRangeMetadataTranslator.this.sourceId
                    );

                // With no HLS manifest for this source in the current timeline there are no date
                // ranges to read, so the update is ignored.
                if (hlsManifest == null) {
                    return Unit.INSTANCE;
                }

                // If the playlist is the same as last time there is nothing new to parse, and the
                // schedule and known ids stay as they are.
                if (Intrinsics.areEqual(lastPlaylist, hlsManifest.mediaPlaylist)) {
                    return Unit.INSTANCE;
                }

                // This is recorded before parsing. A playlist whose parse fails is therefore
                // reported once and not parsed again until a different playlist arrives.
                lastPlaylist = hlsManifest.mediaPlaylist;

                final HlsMediaPlaylist mediaPlaylist = hlsManifest.mediaPlaylist;
                Intrinsics.checkNotNullExpressionValue(mediaPlaylist, "hlsManifest.mediaPlaylist");

                // Example: a session start of 10000 ms becomes 10.0 s, so a range starting at 25.0
                // s is shifted to 15.0 s below.
                final double sessionStartTimeSeconds = TimeUnitsKt.millisToSeconds(windowInfo.sessionStartTime);
                final DateRangeListParser parser = metadataParser;
                final DateRangeParseResult parsedDateRangeMetadata =
                    parser.parse(mediaPlaylist);

                if (parsedDateRangeMetadata instanceof DateRangeParseResult.Success) {
                    final List<DateRangeMetadata> metadata =
                            ((DateRangeParseResult.Success) parsedDateRangeMetadata).result;

                    // Holds the ranges with session-relative start times; every later step uses
                    // this list rather than the parsed one.
                    final List<DateRangeMetadata> dialects =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(metadata, 10));
                    for (final DateRangeMetadata dialect : metadata) {
                        // Mask 123 replaces only the start time
                        dialects.add(DateRangeMetadata.copyWithTiming(
                                dialect,
                                dialect.startTime - sessionStartTimeSeconds,
                                null,
                                123));
                    }

                    // Unknown ranges are those whose id is not yet in knownIds. Only they produce
                    // events, while the schedule below uses every range.
                    final List<DateRangeMetadata> unknown = new ArrayList<>();
                    for (final DateRangeMetadata parsedDateRange : dialects) {
                        if (!knownIds.contains(parsedDateRange.id)) {
                            unknown.add(parsedDateRange);
                        }
                    }

                    final List<String> unknownIds = new ArrayList<>(
                        CollectionsKt.collectionSizeOrDefault(unknown, 10));

                    for (final DateRangeMetadata dateRange : unknown) {
                        unknownIds.add(dateRange.id);
                    }

                    // Marking these ids as known stops the next playlist update from announcing
                    // the same ranges again.
                    knownIds.addAll(unknownIds);

                    // Each new range is sent in its own Metadata, timed at its shifted start time
                    // and tagged as DATERANGE.
                    for (final DateRangeMetadata unknownDateRange : unknown) {
                        final Metadata eventMetadata =
                                new Metadata(
                                        CollectionsKt.listOf(unknownDateRange),
                                        unknownDateRange.startTime
                                );

                        eventEmitter.emit(
                            new SourceEvent.MetadataParsed(eventMetadata, "DATERANGE")
                        );
                    }

                    // The queue is emptied and refilled from the full list each time. Ranges that
                    // dropped out of the playlist lose their scheduled events, and changed ranges
                    // get their new times.
                    schedule.clear();
                    for (final DateRangeMetadata scheduledDateRange : dialects) {
                        final MetadataHolder holder =
                            new MetadataHolder(
                                new Metadata(
                                        CollectionsKt.listOf(scheduledDateRange),
                                        scheduledDateRange.startTime
                                ),
                                "DATERANGE"
                            );

                        final MutableTimedEventQueue<MetadataHolder> queue = schedule;
                        // Start time in microseconds; for example, 15.0 s gives 15,000,000.
                        final long timestampUs =
                            TimeUnitsKt.secondsToMicros(scheduledDateRange.startTime);

                        // A range without a duration is scheduled with equal start and end. A
                        // duration of 5.0 s would end the example above at 20,000,000 µs.
                        final Double duration = scheduledDateRange.duration;
                        final long durationUs =
                                duration != null ?
                                        TimeUnitsKt.secondsToMicros(duration.doubleValue()) :
                                        0L;

                        queue.addEvent(holder, timestampUs, timestampUs + durationUs);
                    }
                    return Unit.INSTANCE;
                } else if (parsedDateRangeMetadata instanceof DateRangeParseResult.Failure) {
                    // A failed parse emits nothing and leaves the schedule and known ids as they
                    // were; it only raises a MetadataParsingFailed warning carrying the parser's
                    // reason.
                    deficiencyService.report(
                        SourceWarningCode.MetadataParsingFailed,
                        ((DateRangeParseResult.Failure) parsedDateRangeMetadata).reason
                    );
                    return Unit.INSTANCE;
                } else {
                    // Reached only if the parse result is neither Success nor Failure.
                    throw new NoWhenBranchMatchedException();
                }
            }
        }

        // The handler acts as a template; create makes a new instance for each window information
        // value.
        final WindowInformationHandler handler = new WindowInformationHandler(null);
        // Null window information values are dropped before they reach the handler, and collection
        // runs in this translator's own scope until dispose cancels it.
        FlowKt.launchIn(
            FlowKt.onEach(FlowKt.filterNotNull(windowInformationFlow), handler),
            scope
        );
    }

    @Override
    public void dispose() {
        // Stops the collector so no further playlists are handled, then forgets the announced ids;
        // lastPlaylist is not reset.
        CoroutineScopeKt.cancel(scope, null);
        knownIds.clear();
    }
}
