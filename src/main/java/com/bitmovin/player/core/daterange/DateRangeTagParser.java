/*
 * Declares the step that parses one date range tag line into a result.
 */
package com.bitmovin.player.core.daterange;

import org.jetbrains.annotations.NotNull;

public interface DateRangeTagParser {
    @NotNull
    DateRangeTagParseResult
    parseTag(@NotNull String dateRangeTag);
}
