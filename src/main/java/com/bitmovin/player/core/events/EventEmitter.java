package com.bitmovin.player.core.events;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.core.internal.InternalEventEmitter;

/** Another name of the player's event emitter, see EventEmitter2. */
public interface EventEmitter extends InternalEventEmitter<Event> {
}
