/*
 * Keeps only title and artist and compares just those two, where the library class holds many more
 * metadata fields.
 */
package com.bitmovin.media3.common;

/** Stand-in: media engine class com.bitmovin.media3.common.MediaMetadata (title and artist of an item). */
public final class MediaMetadata implements Bundleable {
    public static final MediaMetadata EMPTY = new Builder().build();

    /** Builder. */
    public static final class Builder {
        public CharSequence title;
        public CharSequence artist;

        public Builder setTitle(CharSequence title) { this.title = title; return this; }
        public Builder setArtist(CharSequence artist) { this.artist = artist; return this; }
        public MediaMetadata build() { return new MediaMetadata(this); }
    }

    public final CharSequence title;
    public final CharSequence artist;

    MediaMetadata(Builder builder) {
        this.title = builder.title;
        this.artist = builder.artist;
    }

    @Override public boolean equals(Object o) {
        return o instanceof MediaMetadata && java.util.Objects.equals(title, ((MediaMetadata) o).title)
                && java.util.Objects.equals(artist, ((MediaMetadata) o).artist);
    }

    @Override public int hashCode() { return java.util.Objects.hash(title, artist); }
}
