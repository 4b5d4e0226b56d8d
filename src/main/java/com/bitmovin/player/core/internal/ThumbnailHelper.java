package com.bitmovin.player.core.internal;

import android.net.Uri;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;

/** Copies of thumbnails that point at another image. */
public final class ThumbnailHelper {
    private ThumbnailHelper() {
    }

    /** The same thumbnail (times, tile, text) with its image at uri. */
    public static Thumbnail copyWithUri(Thumbnail thumbnail, Uri uri) {
        return new Thumbnail(thumbnail.start, thumbnail.end, thumbnail.x, thumbnail.y, thumbnail.width,
                thumbnail.height, uri, thumbnail.text);
    }

    public static Thumbnail a(Thumbnail thumbnail, Uri uri) {
        return copyWithUri(thumbnail, uri);
    }
}
