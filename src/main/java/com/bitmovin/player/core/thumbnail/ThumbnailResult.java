/*
 * Closed outcome of parsing an image playlist: a Failure with a source warning, or a Success with
 * a list of thumbnails. The no-argument constructor is private, so only the nested variants can
 * extend it, through the marker constructor. Each variant bases its equality and hashing on its
 * single field.
 */
package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;

import java.util.List;

import refs.ConstructorMarker;

public abstract class ThumbnailResult {

    public static final class Failure extends ThumbnailResult {
        public final SourceEvent.Warning warning;

        @Override
        public final String toString() {
            return "Failure(warning=" + this.warning + ')';
        }

        public Failure(SourceEvent.Warning warning) {
            // Passes a null marker; the argument only selects the accessible constructor.
            super(null);
            this.warning = warning;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failure)) {
                return false;
            }
            Failure failure = (Failure) obj;
            SourceEvent.Warning warning = this.warning;
            SourceEvent.Warning warning2 = failure.warning;
            if (warning == null) {
                if (warning2 != null) {
                    return false;
                }
            } else if (!warning.equals(warning2)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Needs a non-null warning, whereas equals accepts null.
            return this.warning.hashCode();
        }
    }

    public static final class Success extends ThumbnailResult {
        public final List<Thumbnail> thumbnails;

        @Override
        public final String toString() {
            return "Success(thumbnails=" + this.thumbnails + ')';
        }

        public Success(List<Thumbnail> thumbnails) {
            super(null);
            this.thumbnails = thumbnails;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success success = (Success) obj;
            // List equality compares elements in order, so two results with the same thumbnails in
            // a different order are not equal.
            List list = this.thumbnails;
            List list2 = success.thumbnails;
            if (list == null) {
                if (list2 != null) {
                    return false;
                }
            } else if (!list.equals(list2)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Uses the list's content hash, which agrees with the element-wise equals above.
            return this.thumbnails.hashCode();
        }
    }

    private ThumbnailResult() {
    }

    /**
     * The marker is ignored, and the call forwards to the private constructor.
     */
    public ThumbnailResult(ConstructorMarker constructorMarker) {
        this();
    }
}
