package com.bitmovin.player.core.thumbnail3;

/** The class whose name tags the thumbnail loader's log lines. */
public final class ThumbnailLogTag {
    private ThumbnailLogTag() {
    }
}
