package com.bitmovin.player.core.events;

import com.bitmovin.player.event.PrivateCastEvent;
import kotlin.Unit;

/**
 * The emitter of the cast code's private events (implemented by PrivateCastEventEmitter). on and
 * off with a private event class go to the typed registry, which delivers by exact class. It holds
 * only the private-event side, so raw cast handlers do not also match the public-event on/off.
 */
public interface CastEventEmitter extends ScopedEventEmitter<PrivateCastEvent> {

    default <E extends PrivateCastEvent> void on(pl.c_2<E> eventClass, il.l_2<? super E, Unit> action) {
        addTypedListener(eventClass, action);
    }

    default <E extends PrivateCastEvent> void off(il.l_2<? super E, Unit> action) {
        unsubscribeAction(action);
    }
}
