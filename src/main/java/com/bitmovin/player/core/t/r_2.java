package com.bitmovin.player.core.t;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.core.internal.InternalEventEmitter;

/** The short name of the player's event emitter, see core.events.EventEmitter2. */
public interface r_2 extends InternalEventEmitter<Event> {
}
