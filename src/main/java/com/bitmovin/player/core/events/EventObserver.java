package com.bitmovin.player.core.events;

/**
 * EventHandler that is handed each delivered Event through onEvent.
 */
public interface EventObserver extends EventHandler {
    public abstract void onEvent(Event event);
}
