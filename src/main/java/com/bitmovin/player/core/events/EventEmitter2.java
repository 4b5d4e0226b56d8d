package com.bitmovin.player.core.events;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.core.internal.InternalEventEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * The player's event emitter (implemented by DefaultEventEmitter). on subscribes the player's own
 * listeners, which the ad predicates can hold back while an ad break plays; onExternal subscribes
 * the app's listeners, which always get their events. Private events (EventBase) go through
 * the typed registry of ScopedEventEmitter.
 */
public interface EventEmitter2 extends TypedEventEmitter<Event>, ScopedEventEmitter<EventBase>, com.bitmovin.player.core.events.EventEmitter, l_2, com.bitmovin.player.core.t.r_2 {

    /** Subscribes an app listener to every event of the class (never suppressed by predicates). */
    <E extends Event> void onExternal(KClass<E> eventClass, Function1<? super E, Unit> action);

    /** Same as on. */
    default <E extends Event> void addListener(KClass<E> eventClass, Function1<? super E, Unit> action) {
        on(eventClass, action);
    }
}
