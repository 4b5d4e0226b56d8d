/*
 * Emitter for source events that also forwards each event to the player's emitter while its source
 * is active. playerEmitter is set through onEvent and source by direct assignment. Both must be
 * set before the first dispatchEvent.
 */
package com.bitmovin.player.core.events;

import android.os.Handler;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.core.internal.InternalEventEmitter;
import com.bitmovin.player.core.playback.PlayerSource;

import kotlin.jvm.internal.Intrinsics;

public final class SourceEventEmitter extends BaseEventEmitter<SourceEvent, EventBase> implements EventObserver {

    public EventEmitter2 playerEmitter;
    public PlayerSource source;

    @Override
    public final void onEvent(EventEmitter2 event) {
        this.playerEmitter = event;
    }

    public SourceEventEmitter(Handler handler) {
        super(handler);
    }

    @Override
    public final void dispatchEvent(Event event) {
        // An argument that is not a SourceEvent fails this cast before any delivery.
        SourceEvent event2 = (SourceEvent) event;
        Intrinsics.checkNotNullParameter(event2, "event");
        // The source's own listeners are served first, so if either field is unset they have
        // already run when the exception is thrown.
        dispatch(event2);
        Source playerSource = this.source;
        if (playerSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("source");
            throw null;
        }
        if (playerSource.isActive()) {
            InternalEventEmitter eventEmitter2 = this.playerEmitter;
            if (eventEmitter2 != null) {
                eventEmitter2.dispatchEvent(event2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("playerEventEmitter");
                throw null;
            }
        }
    }
}
