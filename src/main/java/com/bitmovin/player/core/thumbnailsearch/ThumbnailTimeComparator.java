package com.bitmovin.player.core.thumbnailsearch;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;

import kotlin.jvm.functions.Function1;

/**
 * Binary-search probe for a time: negative for a thumbnail that ends before the time, positive for
 * one that starts after it, 0 for one whose [start, end] holds it.
 */
public final class ThumbnailTimeComparator implements Function1<Object, Integer> {
    public final double time;

    public ThumbnailTimeComparator(double time) {
        this.time = time;
    }

    @Override
    public Integer invoke(Object value) {
        Thumbnail thumbnail = (Thumbnail) value;
        if (thumbnail.endTime < time) {
            return -1;
        }
        if (thumbnail.startTime > time) {
            return 1;
        }
        return 0;
    }
}
