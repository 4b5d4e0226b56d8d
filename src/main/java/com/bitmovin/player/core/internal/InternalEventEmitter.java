package com.bitmovin.player.core.internal;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventEmitter;
import com.bitmovin.player.api.event.EventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * The emitter contract the player's internals use for public events. The implementation stores
 * class subscriptions (subscribeClass, unsubscribeClass, unsubscribe) and delivers events with
 * dispatchEvent; the readable forms (emit, on, off) and the short forms (W, j0) hand on to them.
 */
public interface InternalEventEmitter<T extends Event> extends EventEmitter<T> {

    /** Delivers the event to the listeners of its exact class. */
    <E extends Event> void dispatchEvent(E event);

    /** Subscribes an internal listener; predicates may suppress its class (see addPredicate). */
    <E extends T> void subscribeClass(pl.c_2<E> eventClass, il.l_2<? super E, Unit> action);

    <E extends T> void unsubscribeClass(pl.c_2<E> eventClass, il.l_2<? super E, Unit> action);

    /** Removes the action from every event class. */
    <E extends T> void unsubscribe(il.l_2<? super E, Unit> action);

    /** Removes a Java listener (EventEmitter.off(EventListener)). */
    <E extends T> void addListener(EventListener<? super E> eventListener);

    /** Adds a Java listener for a class (EventEmitter.on(Class, EventListener)). */
    <E extends T> void addListenerForClass(Class<E> eventClass, EventListener<? super E> eventListener);

    default <E extends T> void emit(E event) {
        dispatchEvent(event);
    }

    /** Short name of emit. */
    default <E extends T> void W(E event) {
        emit(event);
    }

    @Override
    default <E extends T> void on(KClass<E> eventClass, Function1<? super E, Unit> action) {
        subscribeClass(shortClass(eventClass), shortAction(action));
    }

    /** Short name of on. */
    default <E extends T> void j0(KClass<E> eventClass, Function1<? super E, Unit> action) {
        on(eventClass, action);
    }

    @Override
    default <E extends T> void off(KClass<E> eventClass, Function1<? super E, Unit> action) {
        unsubscribeClass(shortClass(eventClass), shortAction(action));
    }

    @Override
    default <E extends T> void off(Function1<? super E, Unit> action) {
        unsubscribe(shortAction(action));
    }

    /** The class as the key the emitter files use (equal for every reference to one class). */
    static <E> pl.c_2<E> shortClass(KClass<E> eventClass) {
        return Player.FunctionAdapters.toShortClass(eventClass);
    }

    /**
     * The action as the function type the emitter files store. An action that already is one is
     * kept as it is, so it is found again by equality when it is removed.
     */
    @SuppressWarnings("unchecked")
    static <E> il.l_2<? super E, Unit> shortAction(Function1<? super E, ?> action) {
        if (action instanceof il.l_2) {
            return (il.l_2<? super E, Unit>) action;
        }
        return Player.FunctionAdapters.toShortAction((Function1<? super E, Unit>) action);
    }
}
