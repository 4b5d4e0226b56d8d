package com.bitmovin.player.core.events;

/** The action unsubscribeListener matches against; see SubscribeFunction. */
public class UnsubscribeFunction<E extends EventBase> extends SubscribeFunction<E> {
    public UnsubscribeFunction(TypedEventListener<E> listener) {
        super(listener);
    }
}
