package com.bitmovin.player.core.events;

import com.bitmovin.player.api.event.OfflineEvent;
import com.bitmovin.player.core.internal.InternalEventEmitter;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * The offline content manager's event emitter (implemented by OfflineEventEmitter), with the
 * names the manager calls it by.
 */
public interface OfflineEventEmitter2 extends TypedEventEmitter<OfflineEvent> {

    /** Removes the action from every event class (off(action)). */
    default <E extends OfflineEvent> void subscribe(Function1<? super E, ?> action) {
        unsubscribe(InternalEventEmitter.<E>shortAction(action));
    }

    /** Subscribes an app listener to every event of the class. */
    default <E extends OfflineEvent> void subscribeClass(KClass<E> eventClass, Function1<? super E, ?> action) {
        subscribeClass(InternalEventEmitter.shortClass(eventClass), InternalEventEmitter.shortAction(action));
    }

    default <E extends OfflineEvent> void unsubscribeClass(KClass<E> eventClass, Function1<? super E, ?> action) {
        unsubscribeClass(InternalEventEmitter.shortClass(eventClass), InternalEventEmitter.shortAction(action));
    }
}
