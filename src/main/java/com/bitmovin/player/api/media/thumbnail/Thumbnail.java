package com.bitmovin.player.api.media.thumbnail;

import android.net.Uri;

import java.util.Objects;

/**
 * A preview image for a time range: a tile (x, y, width, height) of the image at uri. text is the
 * original cue text. Short name: g uri.
 */
public final class Thumbnail {
    public final double start;
    public final double end;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final Uri uri;
    public final String text;
    public final Uri g;
    /** Same as start. */
    public final double startTime;
    /** Same as end. */
    public final double endTime;
    /** uri without its fragment (the tile selector), i.e. the whole image. */
    public final Uri baseUri;

    public Thumbnail(double start, double end, int x, int y, int width, int height, Uri uri, String text) {
        this.start = start;
        this.end = end;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.uri = uri;
        this.text = text;
        this.g = uri;
        this.startTime = start;
        this.endTime = end;
        this.baseUri = uri == null ? null : uri.buildUpon().fragment(null).build();
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    public double getStartTime() {
        return start;
    }

    public double getEndTime() {
        return end;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Uri getUri() {
        return uri;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Thumbnail)) return false;
        Thumbnail t = (Thumbnail) o;
        return Double.compare(start, t.start) == 0 && Double.compare(end, t.end) == 0 && x == t.x && y == t.y
                && width == t.width && height == t.height && Objects.equals(uri, t.uri) && Objects.equals(text, t.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, end, x, y, width, height, uri, text);
    }
}
