/*
 * Java-style callback for scoped events; subscribe wraps it in SubscribeFunction.
 */
package com.bitmovin.player.core.events;

public interface TypedEventListener<E extends EventBase> {
    void onEvent(E event);
}
