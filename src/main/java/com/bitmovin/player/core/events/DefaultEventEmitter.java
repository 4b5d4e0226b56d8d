package com.bitmovin.player.core.events;

import android.os.Handler;

import com.bitmovin.player.api.event.Event;

public class DefaultEventEmitter extends BaseEventEmitter<Event, EventBase> implements EventEmitter2 {
    public DefaultEventEmitter(Handler mainHandler) {
        super(mainHandler);
        // This repeats the check the base constructor already made on the same handler.
        z.c_2.g(mainHandler, "mainHandler");
    }

    @Override
    public final <E extends Event> void dispatchEvent(E event) {
        z.c_2.g(event, "event");
        dispatch(event);
    }
}
