/*
 * Declares the step that turns the date range tags of an HLS media playlist into a success or
 * failure result.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

import org.jetbrains.annotations.NotNull;

public interface DateRangeListParser {
    @NotNull
    DateRangeParseResult
    parse(@NotNull HlsMediaPlaylist mediaPlaylist);
}
