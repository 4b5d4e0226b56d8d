package com.bitmovin.player.core.events;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.internal.InternalEventEmitter;

/** A source's event emitter as its processors see it (emit a SourceEvent); see EventHandler. */
public interface EventEmitter3 extends InternalEventEmitter<SourceEvent> {
}
