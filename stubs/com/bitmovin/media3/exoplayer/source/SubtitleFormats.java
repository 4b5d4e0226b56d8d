/** Stand-in helper of the media engine stand-in: the Format of a side-loaded subtitle from its configuration. */
package com.bitmovin.media3.exoplayer.source;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.MediaItem;

public final class SubtitleFormats {
    private SubtitleFormats() {
    }

    public static Format formatOf(String trackId, MediaItem.SubtitleConfiguration configuration) {
        String mimeType = configuration.mimeType != null ? configuration.mimeType : "text/x-unknown";
        return new Format.Builder()
                .setSampleMimeType(mimeType)
                .setLanguage(configuration.language)
                .setSelectionFlags(configuration.selectionFlags)
                .setRoleFlags(configuration.roleFlags)
                .setLabel(configuration.label)
                .setId(configuration.id != null ? configuration.id : trackId)
                .build();
    }
}
