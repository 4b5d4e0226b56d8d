package com.bitmovin.player.api.event;

/** A Java-style listener that receives events of type E. */
public interface EventListener<E extends Event> {
    void onEvent(E event);
}
