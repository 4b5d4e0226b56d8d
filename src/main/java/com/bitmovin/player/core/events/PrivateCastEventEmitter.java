package com.bitmovin.player.core.events;

import android.os.Handler;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.event.PrivateCastEvent;

public final class PrivateCastEventEmitter extends BaseEventEmitter<Event, PrivateCastEvent> implements CastEventEmitter {
    public PrivateCastEventEmitter(Handler handler) {
        super(handler);
        z.c_2.g(handler, "mainHandler");
    }

    @Override
    public final <E extends Event> void dispatchEvent(E e) {
        // No null check is made here; dispatch checks the event itself.
        dispatch(e);
    }
}
