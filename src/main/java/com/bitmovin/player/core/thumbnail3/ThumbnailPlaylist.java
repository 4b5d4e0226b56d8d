/*
 * Models the two kinds of thumbnail playlist as subclasses of one abstract base.
 * ImageMediaPlaylist holds a base URI with parsed image stream entries, and WebVttPlaylist holds a
 * single URL. Both are immutable value holders whose equals, hashCode and toString are built only
 * from their fields, so two instances with equal fields compare equal. The base has a private
 * no-argument constructor, reached through a public one that takes a DefaultConstructorMarker,
 * which both subclasses pass as null.
 */
package com.bitmovin.player.core.thumbnail3;

import com.bitmovin.player.core.thumbnail.ImageStreamInfo;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThumbnailPlaylist {

    public static final class ImageMediaPlaylist extends ThumbnailPlaylist {
        public final String baseUri;
        /**
         * Kept as the list passed in; equality compares it element by element through List.equals.
         */
        public final List<ImageStreamInfo> playlists;

        public ImageMediaPlaylist(String baseUri, List<ImageStreamInfo> playlists) {
            // The null marker only selects the base constructor; its value is never read.
            super(null);
            this.baseUri = baseUri;
            this.playlists = playlists;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ImageMediaPlaylist)) {
                return false;
            }
            ImageMediaPlaylist imageMediaPlaylist = (ImageMediaPlaylist) obj;
            return Intrinsics.areEqual(this.baseUri, imageMediaPlaylist.baseUri) && Intrinsics.areEqual(this.playlists, imageMediaPlaylist.playlists);
        }

        @Override
        public final int hashCode() {
            // Computed as 31 times the base URI hash plus the list hash, matching the two fields
            // used by equals.
            return this.playlists.hashCode() + (this.baseUri.hashCode() * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ImageMediaPlaylist(baseUri=");
            sb.append(this.baseUri);
            sb.append(", playlists=");
            sb.append(this.playlists);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class WebVttPlaylist extends ThumbnailPlaylist {
        public final String url;

        public WebVttPlaylist(String url) {
            super(null);
            // Rejects a null url at construction, so hashCode and toString can use it without
            // checks.
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WebVttPlaylist)) {
                return false;
            }
            return Intrinsics.areEqual(this.url, ((WebVttPlaylist) obj).url);
        }

        @Override
        public final int hashCode() {
            return this.url.hashCode();
        }

        @Override
        public final String toString() {
            // Prints WebVtt rather than the class name.
            StringBuilder sb = new StringBuilder("WebVtt(url=");
            sb.append(this.url);
            sb.append(')');
            return sb.toString();
        }
    }

    public ThumbnailPlaylist(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private ThumbnailPlaylist() {
    }
}
