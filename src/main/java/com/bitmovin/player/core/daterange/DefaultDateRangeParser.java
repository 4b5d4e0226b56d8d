/*
 * Turns an HLS media playlist into date range metadata in three steps: pick out the date range
 * tags, parse each one with the tag parser, then let the duration resolver fill in end-on-next
 * durations. The first failing tag ends the parse with that tag's reason. Date ranges in a
 * playlist without program date time are refused outright. A playlist with no date range tags
 * yields a Success holding whatever the resolver returns for an empty list.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class DefaultDateRangeParser implements DateRangeListParser {
    @NotNull
    public final DateRangeTagParser dateRangeTagParser;

    @NotNull
    public final DateRangeDurationResolver dateRangeDurationResolver;

    public DefaultDateRangeParser(@NotNull final DateRangeTagParser dateRangeTagParser,
                                  @NotNull final DateRangeDurationResolver dateRangeDurationResolver) {
        Intrinsics.checkNotNullParameter(dateRangeTagParser, "dateRangeTagParser");
        Intrinsics.checkNotNullParameter(dateRangeDurationResolver, "dateRangeDurationResolver");
        this.dateRangeTagParser = dateRangeTagParser;
        this.dateRangeDurationResolver = dateRangeDurationResolver;
    }

    @NotNull
    @Override
    public DateRangeParseResult
    parse(@NotNull final HlsMediaPlaylist mediaPlaylist) {
        final List<String> tags = mediaPlaylist.tags;
        Intrinsics.checkNotNullExpressionValue(tags, "tags");

        final List<String> listDateRangeTags = new ArrayList<>();

        for (String tag : tags) {
            // Case-sensitive prefix match on the raw tag line; all other tags are ignored.
            if (StringsKt.startsWith(tag, "#EXT-X-DATERANGE", false)) {
                listDateRangeTags.add(tag);
            }
        }

        // This is checked before any tag is parsed, so this reason wins even when a tag is also
        // malformed. With no date range tags, program date time is not needed.
        if (!listDateRangeTags.isEmpty() && !mediaPlaylist.hasProgramDateTime) {
            return new DateRangeParseResult.Failure(
                "Date range metadata without \"EXT-X-PROGRAM-DATE-TIME\" is not supported."
            );
        }

        final List<DateRangeMetadata> rangeData =
            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listDateRangeTags, 10));
        for (String dateRangeTag : listDateRangeTags) {
            final DateRangeTagParseResult tagParseResult = dateRangeTagParser.parseTag(dateRangeTag);

            if (tagParseResult instanceof DateRangeTagParseResult.Success) {
                rangeData.add(((DateRangeTagParseResult.Success) tagParseResult).metadata);
            } else if (tagParseResult instanceof DateRangeTagParseResult.Failure) {
                // Returning here drops the ranges parsed so far.
                return new DateRangeParseResult.Failure(((DateRangeTagParseResult.Failure) tagParseResult).reason);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }

        // Durations are resolved on the full list, so an end tag can be any later tag in the
        // playlist.
        final List<DateRangeMetadata> mappedData =
            dateRangeDurationResolver.resolveDurations(rangeData);

        return new DateRangeParseResult.Success(mappedData);
    }
}
