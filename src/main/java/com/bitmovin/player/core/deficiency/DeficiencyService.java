package com.bitmovin.player.core.deficiency;

import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.event.SourceEvent;

/** Turns the player's errors into PlayerEvent.Error events. */
public interface DeficiencyService {
    /** Reports an error with a ready message. */
    void report(PlayerErrorCode code, String message);

    /** Reports an error raised by a throwable; the messages are joined into the event's message. */
    void reportError(PlayerErrorCode code, Throwable cause, String... messages);

    /** Reports an error that stopped a playlist from loading. */
    void handleError(Throwable error);

    /** Hands a source event (a warning found while parsing, for example) to the event subscribers. */
    void emit(SourceEvent event);
}
