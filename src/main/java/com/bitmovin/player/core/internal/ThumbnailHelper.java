package com.bitmovin.player.core.internal;

import android.net.Uri;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;

/** Copies of thumbnails that point at another image. */
public final class ThumbnailHelper {
    private ThumbnailHelper() {
    }

    /**
     * The same thumbnail (times, tile) with its image at uri; the cue text, which names the image, names uri with the
     * same tile fragment (e.g. "a.jpg#xywh=0,0,8,8" becomes uri + "#xywh=0,0,8,8").
     */
    public static Thumbnail copyWithUri(Thumbnail thumbnail, Uri uri) {
        String text = thumbnail.text;
        int fragment = text == null ? -1 : text.indexOf('#');
        return new Thumbnail(thumbnail.start, thumbnail.end, thumbnail.x, thumbnail.y, thumbnail.width,
                thumbnail.height, uri, fragment < 0 ? uri.toString() : uri + text.substring(fragment));
    }

    public static Thumbnail a(Thumbnail thumbnail, Uri uri) {
        return copyWithUri(thumbnail, uri);
    }
}
