/*
 * Every error path ends as one PlayerEvent.Error on the player's emitter. report sends no cause,
 * reportError builds its message from the given parts, and handleError reports with the General
 * code. emit passes source events through unchanged.
 */
package com.bitmovin.player.core.deficiency;

import android.content.Context;

import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.events.EventEmitter2;

/** Emits each reported error as a PlayerEvent.Error on the player's emitter. */
public final class DefaultDeficiencyService implements DeficiencyService {
    public final Context context;
    public final EventEmitter2 eventEmitter;

    public DefaultDeficiencyService(Context context, EventEmitter2 eventEmitter) {
        this.context = context;
        this.eventEmitter = eventEmitter;
    }

    @Override
    public void report(PlayerErrorCode code, String message) {
        eventEmitter.emit(new PlayerEvent.Error(code, message, null));
    }

    @Override
    public void reportError(PlayerErrorCode code, Throwable cause, String... messages) {
        // Parts are joined with single spaces, so "a" and "b" give "a b". With no parts the
        // message is String.valueOf(cause), which is "null" for a null cause.
        String message = messages == null || messages.length == 0 ? String.valueOf(cause) : String.join(" ", messages);
        eventEmitter.emit(new PlayerEvent.Error(code, message, cause));
    }

    @Override
    public void handleError(Throwable error) {
        // Uses toString when the throwable has no message, so the message passed on is never null.
        reportError(PlayerErrorCode.General, error, error.getMessage() != null ? error.getMessage() : error.toString());
    }

    @Override
    public void emit(SourceEvent event) {
        eventEmitter.emit(event);
    }
}
