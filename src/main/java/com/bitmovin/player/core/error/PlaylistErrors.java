package com.bitmovin.player.core.error;

import com.bitmovin.player.api.event.SourceEvent;

/** Failures while a playlist is built: one of the player, or one of a single source. */
public abstract class PlaylistErrors extends Exception {
    PlaylistErrors(String message, Throwable cause) {
        super(message, cause);
    }

    /** A failure of the player as a whole; error is reported through the DeficiencyService. */
    public static final class PlayerError extends PlaylistErrors {
        public final Throwable error;

        public PlayerError(Throwable error) {
            super(error.getMessage(), error);
            this.error = error;
        }
    }

    /** A failure of one source; event goes to that source's emitter. */
    public static final class SourceError extends PlaylistErrors {
        public final String sourceId;
        public final SourceEvent.Error event;

        public SourceError(String sourceId, SourceEvent.Error event) {
            super(event.message, null);
            this.sourceId = sourceId;
            this.event = event;
        }
    }
}
