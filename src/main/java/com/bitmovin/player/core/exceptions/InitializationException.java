package com.bitmovin.player.core.exceptions;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.error.PlaylistErrors;

/**
 * A playlist session that could not be built: thrown by the playlist playback's constructor, so
 * no session comes into being. Its two kinds are the playlist errors the player acts on: a failure
 * of one source goes to that source's emitter, a failure of the player to the deficiency service.
 */
public final class InitializationException {

    private InitializationException() {
    }

    /** One source's media could not be created; event is that source's error. */
    public static final class SourceFailure extends PlaylistErrors.SourceError {
        public SourceFailure(String sourceId, SourceEvent.Error event) {
            super(sourceId, event);
        }
    }

    /** The engine could not be prepared with the playlist's media; event is the player error. */
    public static final class PlayerFailure extends PlaylistErrors.PlayerError {
        public final PlayerEvent.Error event;

        public PlayerFailure(PlayerEvent.Error event) {
            super(event.data instanceof Throwable ? (Throwable) event.data : new IllegalStateException(event.message));
            this.event = event;
        }
    }
}
