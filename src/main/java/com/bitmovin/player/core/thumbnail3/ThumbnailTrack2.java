/*
 * Closed set of thumbnail track kinds. Subclassing goes through the public constructor that takes
 * a DefaultConstructorMarker, which the nested kinds call with null. Both kinds expose their
 * thumbnails through getThumbnails. The adaptive kind also carries a resolution, which
 * ThumbnailTrackSelector uses to pick the track closest to a requested size. Equality and hashing
 * are by field value.
 */
package com.bitmovin.player.core.thumbnail3;

import b.a_2;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.core.mime.Resolution;

import hf.l0_2;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents multiple thumbnail images streamed over time.
 */
public abstract class ThumbnailTrack2 {
    /**
     * The marker is ignored; it only sets this constructor apart, and the call forwards to the
     * private one.
     */
    public ThumbnailTrack2(DefaultConstructorMarker marker) {
        this();
    }

    private ThumbnailTrack2() {}

    public abstract List<Thumbnail> getThumbnails();

    public static final class AdaptiveThumbnailTrack extends ThumbnailTrack2 {
        public final List<Thumbnail> thumbnails;
        /**
         * ThumbnailTrackSelector measures this by manhattan distance when choosing among adaptive
         * tracks.
         */
        public final Resolution resolution;

        public AdaptiveThumbnailTrack(List<Thumbnail> thumbnails, Resolution resolution) {
            super(null);
            this.thumbnails = thumbnails;
            this.resolution = resolution;
        }

        @Override
        public final String toString() {
            return a_2.a("AdaptiveThumbnailTrack(thumbnails=").append(thumbnails).append(", resolution=")
                    .append(resolution).append(')').toString();
        }

        @Override
        public final List<Thumbnail> getThumbnails() {
            return thumbnails;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AdaptiveThumbnailTrack)) {
                return false;
            }
            AdaptiveThumbnailTrack other = (AdaptiveThumbnailTrack) o;
            // Fields are compared in turn; Intrinsics.areEqual also treats two nulls as equal.
            if (!Intrinsics.areEqual(thumbnails, other.thumbnails)) {
                return false;
            }
            if (!Intrinsics.areEqual(resolution, other.resolution)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the same fields that equals compares. For example, hashes 2 and 5 give 2 *
            // 31 + 5 = 67.
            int result = thumbnails.hashCode() * 31;
            return resolution.hashCode() + result;
        }
    }

    public static final class SingleQualityThumbnailTrack extends ThumbnailTrack2 {
        /**
         * Carries no resolution, so ThumbnailTrackSelector uses such tracks only when no adaptive
         * track exists.
         */
        public final List<Thumbnail> thumbnails;

        public SingleQualityThumbnailTrack(List<Thumbnail> thumbnails) {
            super(null);
            this.thumbnails = thumbnails;
        }

        @Override
        public final String toString() {
            return l0_2.c(a_2.a("SingleQualityThumbnailTrack(thumbnails="), thumbnails, ')');
        }

        @Override
        public final List<Thumbnail> getThumbnails() {
            return thumbnails;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SingleQualityThumbnailTrack)) {
                return false;
            }
            SingleQualityThumbnailTrack other = (SingleQualityThumbnailTrack) o;
            if (!Intrinsics.areEqual(thumbnails, other.thumbnails)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hashes the list alone, matching equals, which compares only the list.
            return thumbnails.hashCode();
        }
    }
}
