package com.bitmovin.player.core.events;

/**
 * EventHandler that is handed the player's emitter through onEvent.
 */
public interface EventObserver extends EventHandler {
    public abstract void onEvent(EventEmitter2 event);
}
