/*
 * Closed result type for resolving an image stream: a Failure carries a source warning, and a
 * Success carries the stream info. The no-argument constructor is private, so only the nested
 * variants can extend it, and they do so through the marker constructor by passing null. Each
 * variant bases its equality and hash on its single field.
 */
package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.api.event.SourceEvent;

import refs.ConstructorMarker;

public abstract class ImageStreamResult {

    public static final class Failure extends ImageStreamResult {
        public final SourceEvent.Warning warning;

        @Override
        public final String toString() {
            return "Failure(warning=" + this.warning + ')';
        }

        public Failure(SourceEvent.Warning warning) {
            // Passes null for the marker; only the argument's type matters, because it selects the
            // accessible constructor.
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
            // Unlike equals, this needs a non-null warning.
            return this.warning.hashCode();
        }
    }

    public static final class Success extends ImageStreamResult {
        public final ImageStreamInfo imageStreamInfo;

        @Override
        public final String toString() {
            return "Success(imageStreamInfo=" + this.imageStreamInfo + ')';
        }

        public Success(ImageStreamInfo imageStreamInfo) {
            super(null);
            this.imageStreamInfo = imageStreamInfo;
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
            ImageStreamInfo imageStreamInfo = this.imageStreamInfo;
            ImageStreamInfo imageStreamInfo2 = success.imageStreamInfo;
            if (imageStreamInfo == null) {
                if (imageStreamInfo2 != null) {
                    return false;
                }
            } else if (!imageStreamInfo.equals(imageStreamInfo2)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Needs a non-null imageStreamInfo, although equals tolerates null.
            return this.imageStreamInfo.hashCode();
        }
    }

    private ImageStreamResult() {
    }

    /**
     * Entry point for the nested variants; the marker argument is never read and only routes the
     * call to the private constructor.
     */
    public ImageStreamResult(ConstructorMarker constructorMarker) {
        this();
    }
}
