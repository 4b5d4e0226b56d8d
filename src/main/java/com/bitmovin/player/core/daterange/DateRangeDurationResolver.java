/*
 * Declares the step that takes a list of parsed date ranges and returns them with their durations
 * worked out.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DateRangeDurationResolver {
    @NotNull
    List<DateRangeMetadata> resolveDurations(
        @NotNull final List<DateRangeMetadata> parsedDateRangeMetadata
    );
}
