/*
 * Maps a source config's SourceType to the MIME type string for that kind of stream.
 */
package com.bitmovin.player.core.mime;

import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;

import kotlin.NoWhenBranchMatchedException;

public final class MimeTypeMapper {

    /**
     * Given a {@link SourceConfig}, returns the MIME type of its source type.
     */
    public static final String toMimeType(SourceConfig sourceConfig) {
        SourceType type = sourceConfig.type;
        // Progressive always maps to video/mp4, whatever its container; a type outside these four
        // cases throws NoWhenBranchMatchedException.
        switch (type) {
            case Dash: {
                return "application/dash+xml";
            } case Hls: {
                return "application/x-mpegURL";
            } case Smooth: {
                return "application/vnd.ms-sstr+xml";
            } case Progressive: {
                return "video/mp4";
            } default: {
                throw new NoWhenBranchMatchedException();
            }

        }
    }

}
