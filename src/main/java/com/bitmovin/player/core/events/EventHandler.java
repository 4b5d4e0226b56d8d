package com.bitmovin.player.core.events;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.internal.InternalEventEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * A source's event emitter (implemented by SourceEventEmitter through EventObserver). It is
 * attached to the player's emitter, to which it forwards its events while its source is active.
 */
public interface EventHandler extends TypedEventEmitter<SourceEvent>, EventEmitter3, ChainableEventEmitter {

    /** Attaches the player's emitter. */
    void onEvent(EventEmitter2 playerEmitter);

    default void attach(EventEmitter2 playerEmitter) {
        onEvent(playerEmitter);
    }

    /** Same as on. */
    default <E extends SourceEvent> void subscribe(pl.c_2<E> eventClass, il.l_2<? super E, Unit> action) {
        subscribeClass(eventClass, action);
    }

    /** Subscribes an app listener to the next event of the class only (see subscribeClassOnce). */
    default <E extends SourceEvent> void subscribeOnce(pl.c_2<E> eventClass, il.l_2<? super E, Unit> action) {
        subscribeClassOnce(eventClass, action);
    }

    /** Removes the action from every event class (the source's short name of off(action)). */
    default <E extends SourceEvent> void addListener(il.l_2<? super E, Unit> action) {
        unsubscribe(action);
    }

    /** Same as on. */
    default <E extends SourceEvent> void addEventListener(KClass<E> eventClass, Function1<? super E, ?> action) {
        subscribeClass(InternalEventEmitter.shortClass(eventClass), InternalEventEmitter.shortAction(action));
    }

    /** Same as off(action). */
    default <E extends SourceEvent> void removeEventListener(Function1<? super E, ?> action) {
        unsubscribe(InternalEventEmitter.<E>shortAction(action));
    }
}
