package com.bitmovin.player.core.exceptions;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.error.PlaylistErrors;

/**
 * A playlist session that could not be built: thrown by the playlist playback's constructor, so
 * no session comes into being. The player reports it as the matching playlist error: a failure of
 * one source goes to that source's emitter, a failure of the player to the deficiency service.
 */
public abstract class InitializationException extends RuntimeException {

    InitializationException(String message, Throwable cause) {
        super(message, cause);
    }

    static Throwable causeOf(Object data) {
        return data instanceof Throwable ? (Throwable) data : null;
    }

    /** The playlist error the player acts on for this failure. */
    public abstract PlaylistErrors toPlaylistError();

    /** One source's media could not be created; event is that source's error. */
    public static final class SourceFailure extends InitializationException {
        public final String sourceId;
        public final SourceEvent.Error event;

        public SourceFailure(String sourceId, SourceEvent.Error event) {
            super(event.message, causeOf(event.data));
            this.sourceId = sourceId;
            this.event = event;
        }

        @Override
        public PlaylistErrors toPlaylistError() {
            return new PlaylistErrors.SourceError(sourceId, event);
        }
    }

    /** The engine could not be prepared with the playlist's media; event is the player error. */
    public static final class PlayerFailure extends InitializationException {
        public final PlayerEvent.Error event;

        public PlayerFailure(PlayerEvent.Error event) {
            super(event.message, causeOf(event.data));
            this.event = event;
        }

        @Override
        public PlaylistErrors toPlaylistError() {
            return new PlaylistErrors.PlayerError(getCause() != null ? getCause() : this);
        }
    }
}
