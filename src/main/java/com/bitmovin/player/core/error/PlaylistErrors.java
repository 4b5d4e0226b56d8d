package com.bitmovin.player.core.error;

import com.bitmovin.player.api.event.SourceEvent;

/**
 * Failures while a playlist is built: one of the player, or one of a single source. Unchecked, as
 * the playlist playback's constructor throws them (as InitializationException's kinds) undeclared.
 */
public abstract class PlaylistErrors extends RuntimeException {
    PlaylistErrors(String message, Throwable cause) {
        super(message, cause);
    }

    /** A failure of the player as a whole; error is reported through the DeficiencyService. */
    public static class PlayerError extends PlaylistErrors {
        public final Throwable error;

        public PlayerError(Throwable error) {
            super(error.getMessage(), error);
            this.error = error;
        }
    }

    /** A failure of one source; event goes to that source's emitter. */
    public static class SourceError extends PlaylistErrors {
        public final String sourceId;
        public final SourceEvent.Error event;

        public SourceError(String sourceId, SourceEvent.Error event) {
            super(event.message, null);
            this.sourceId = sourceId;
            this.event = event;
        }
    }
}
