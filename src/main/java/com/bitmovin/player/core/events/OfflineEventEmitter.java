/*
 * Emitter for offline events. dispatchEvent casts to OfflineEvent, so any other Event type throws
 * ClassCastException before a listener runs.
 */
package com.bitmovin.player.core.events;

import android.os.Handler;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.OfflineEvent;

public class OfflineEventEmitter extends BaseEventEmitter<OfflineEvent, EventBase> implements OfflineEventEmitter2 {

    @Override
    public final void dispatchEvent(Event event) {
        OfflineEvent event2 = (OfflineEvent) event;
        dispatch(event2);
    }

    public OfflineEventEmitter(Handler handler) {
        super(handler);
    }
}
