/*
 * Holds the outcome of a thumbnail load as one of two cases: Success with the loaded bytes or
 * Failure with the warning to report.
 */
package com.bitmovin.player.core.thumbnail3;

import com.bitmovin.player.api.event.SourceEvent;

/** What a {@link ThumbnailLoader} gives back: the loaded bytes, or the warning to report. */
public abstract class ThumbnailLoadResult {
    /**
     * Private, so only the nested Success and Failure can extend it, which lets callers treat
     * those two as the whole set.
     */
    private ThumbnailLoadResult() {
    }

    public static final class Success extends ThumbnailLoadResult {
        public final byte[] bytes;

        public Success(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] getBytes() {
            return bytes;
        }
    }

    public static final class Failure extends ThumbnailLoadResult {
        public final SourceEvent.Warning warning;

        public Failure(SourceEvent.Warning warning) {
            this.warning = warning;
        }

        public SourceEvent.Warning getWarning() {
            return warning;
        }
    }
}
