/*
 * Injection factory whose get() returns a new SegmentThumbnailCreator on every call; Holder keeps
 * one shared factory instance.
 */
package com.bitmovin.player.core.thumbnail3;

import nk.Factory;

public final class SegmentThumbnailCreatorProvider implements Factory {
    @Override
    public final Object get() {
        return new SegmentThumbnailCreator();
    }

    public static final class Holder {
        public static final SegmentThumbnailCreatorProvider INSTANCE = new SegmentThumbnailCreatorProvider();
    }
}
