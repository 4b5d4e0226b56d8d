package com.bitmovin.player.core.events;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.internal.InternalEventEmitter;

/** Another name of a source's event emitter; see EventHandler. */
public interface ChainableEventEmitter extends InternalEventEmitter<SourceEvent> {
}
