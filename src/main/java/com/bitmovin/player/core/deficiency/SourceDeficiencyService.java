/*
 * Does for one source what the player-level service does for the player. Warnings from the
 * interface's default methods arrive through emit, and errors become SourceEvent.Error with the
 * cause attached, all on the source's observer.
 */
package com.bitmovin.player.core.deficiency;

import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.events.EventObserver;

/** A source's deficiency service: emits the source's warnings and errors on the source's emitter. */
public final class SourceDeficiencyService implements DeficiencyService2 {
    public final EventObserver eventEmitter;

    public SourceDeficiencyService(EventObserver eventEmitter) {
        this.eventEmitter = eventEmitter;
    }

    @Override
    public void emit(SourceEvent event) {
        eventEmitter.emit(event);
    }

    @Override
    public void reportError(SourceErrorCode code, Throwable cause, String... messages) {
        // Parts are joined by single spaces, or the cause's string is used when none are given.
        String message = messages == null || messages.length == 0 ? String.valueOf(cause) : String.join(" ", messages);
        eventEmitter.emit(new SourceEvent.Error(code, message, cause));
    }
}
