/*
 * Injection factory whose get() returns a new ThumbnailTrackSelector on every call; Holder keeps
 * one shared factory instance.
 */
package com.bitmovin.player.core.thumbnail3;

import nk.Factory;

public final class ThumbnailTrackSelectorProvider implements Factory {
    @Override
    public final Object get() {
        return new ThumbnailTrackSelector();
    }

    public static final class Holder {
        public static final ThumbnailTrackSelectorProvider INSTANCE = new ThumbnailTrackSelectorProvider();
    }
}
