package com.bitmovin.player.core.events;

import kotlin.Unit;

/**
 * A typed listener as the action the emitter stores. Equal to every SubscribeFunction (or
 * UnsubscribeFunction) of the same listener, so unsubscribeListener finds it.
 */
public class SubscribeFunction<E extends EventBase> implements il.l_2<E, Unit> {
    public final TypedEventListener<E> listener;

    public SubscribeFunction(TypedEventListener<E> listener) {
        this.listener = listener;
    }

    @Override
    public Unit invoke(E event) {
        this.listener.onEvent(event);
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SubscribeFunction && ((SubscribeFunction<?>) other).listener.equals(this.listener);
    }

    @Override
    public int hashCode() {
        return this.listener.hashCode();
    }
}
