package com.bitmovin.player.core.engine;

import com.bitmovin.media3.common.MediaItem;

import app.bridge2.InteropUtils;

import java.util.Objects;

public final class MediaItemSourceIdKt {
    /**
     * Throws NullPointerException with the message below when the item has no local configuration
     * or its tag is not a String. It never returns null.
     */
    public static final String requireSourceId(MediaItem mediaItem) {
        InteropUtils.checkParameterNotNull(mediaItem, "<this>");
        MediaItem.LocalConfiguration localConfiguration = mediaItem.K;
        String sourceId = null;
        // The source ID is attached to the media item as the tag of its local configuration.
        Object tag = localConfiguration != null ? localConfiguration.tag : null;
        if (tag instanceof String) {
            sourceId = (String) tag;
        }
        return (String) Objects.requireNonNull(sourceId, "MediaItem has no source ID attached as a tag");
    }
}
