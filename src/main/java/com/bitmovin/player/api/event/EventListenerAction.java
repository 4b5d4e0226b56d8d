package com.bitmovin.player.api.event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Wraps an EventListener as the function an emitter stores. Two wrappers of the same listener are
 * equal, so a listener added with on(Class, EventListener) can be removed with off(EventListener).
 */
final class EventListenerAction<E extends Event> implements Function1<E, Unit> {
    final EventListener<? super E> listener;

    EventListenerAction(EventListener<? super E> listener) {
        if (listener == null) {
            throw new NullPointerException("eventListener");
        }
        this.listener = listener;
    }

    @Override
    public Unit invoke(E event) {
        this.listener.onEvent(event);
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EventListenerAction && ((EventListenerAction<?>) other).listener.equals(this.listener);
    }

    @Override
    public int hashCode() {
        return this.listener.hashCode();
    }
}
