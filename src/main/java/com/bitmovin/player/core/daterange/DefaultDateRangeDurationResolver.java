/*
 * Fills in durations for date ranges that end on the next range of the same class. List order is
 * kept, and every other range is left as it was.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DefaultDateRangeDurationResolver implements DateRangeDurationResolver {
    @Override
    @NotNull
    public List<DateRangeMetadata>
    resolveDurations(@NotNull final List<DateRangeMetadata> parsedDateRangeMetadata) {

        final List<DateRangeMetadata> result =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parsedDateRangeMetadata, 10));

        int index = 0;
        for (final DateRangeMetadata item : parsedDateRangeMetadata) {
            final int nextIndex = index + 1;
            // Throws if the counter wraps past the largest int, which only a list longer than that
            // could cause.
            if (index < 0) CollectionsKt.throwIndexOverflow();

            DateRangeMetadata dateRange = item;

            final List<DateRangeMetadata> potentialEndTags = dateRange.endOnNext ? parsedDateRangeMetadata : null;
            if (potentialEndTags != null) {
                // The end is the next following date range with the same class
                final int size = parsedDateRangeMetadata.size();
                final int fromIndex = nextIndex <= size ? nextIndex : size;
                DateRangeMetadata endTag = null;
                // Searches only the ranges after the current one. Class labels are compared with
                // equals, so two null labels match. Example: A (class ad, start 10, ends on next),
                // B (class x, start 20) and C (class ad, start 30) give A a duration of 20.
                for (final DateRangeMetadata candidate : potentialEndTags.subList(fromIndex, potentialEndTags.size())) {
                    if (Intrinsics.areEqual(candidate.classLabel, dateRange.classLabel)) {
                        endTag = candidate;
                        break;
                    }
                }
                // If no later range has the same class, the range is added unchanged, with
                // whatever duration it had.
                if (endTag != null) {
                    // Mask 119 replaces only the duration
                    dateRange = DateRangeMetadata.copyWithTiming(
                            dateRange, 0.0, endTag.startTime - dateRange.startTime, 119);
                }
            }

            result.add(dateRange);
            index = nextIndex;
        }

        return result;
    }
}
