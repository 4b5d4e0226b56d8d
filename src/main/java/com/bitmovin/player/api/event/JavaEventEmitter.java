package com.bitmovin.player.api.event;

/**
 * Marks an emitter whose subscriptions can also be made with plain Java EventListener objects
 * (see EventEmitter.on(Class, EventListener) and EventEmitter.off(EventListener)).
 */
public interface JavaEventEmitter {
}
