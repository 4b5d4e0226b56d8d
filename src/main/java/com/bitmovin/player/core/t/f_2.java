/*
 * Delivers each dispatched event to the actions subscribed for its exact runtime class, in
 * subscription order, so subscribing for a superclass or interface does not catch subclass events.
 * Actions are kept by Java class in a concurrent map of copy-on-write lists, so subscribing,
 * unsubscribing and dispatching may run on different threads, and a dispatch walks a snapshot
 * taken when it starts.
 */
package com.bitmovin.player.core.t;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.core.internal.InternalEventEmitter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

/**
 * The player view's UI event emitter: the events the web UI follows pass through it. Actions are
 * kept per event class and get the events of exactly that class, in the order they subscribed.
 */
public class f_2 implements InternalEventEmitter<Event> {
    private final Map<Class<?>, List<il.l_2>> actions = new ConcurrentHashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <E extends Event> void dispatchEvent(E event) {
        List<il.l_2> subscribed = actions.get(event.getClass());
        if (subscribed != null) {
            for (il.l_2 action : subscribed) {
                action.invoke(event);
            }
        }
    }

    @Override
    public <E extends Event> void subscribeClass(pl.c_2<E> eventClass, il.l_2<? super E, Unit> action) {
        // computeIfAbsent creates the list atomically, so two first subscribers of a class share
        // one list; the same action added twice runs twice per event.
        actions.computeIfAbsent(JvmClassMappingKt.getJavaClass(eventClass), key -> new CopyOnWriteArrayList<>()).add(action);
    }

    @Override
    public <E extends Event> void unsubscribeClass(pl.c_2<E> eventClass, il.l_2<? super E, Unit> action) {
        List<il.l_2> subscribed = actions.get(JvmClassMappingKt.getJavaClass(eventClass));
        if (subscribed != null) {
            subscribed.remove(action);
        }
    }

    @Override
    public <E extends Event> void unsubscribe(il.l_2<? super E, Unit> action) {
        // Drops the action from every class's list; List.remove takes out only its first
        // occurrence in each list.
        for (List<il.l_2> subscribed : actions.values()) {
            subscribed.remove(action);
        }
    }

    @Override
    public <E extends Event> void addListener(EventListener<? super E> eventListener) {
        off(eventListener);
    }

    @Override
    public <E extends Event> void addListenerForClass(Class<E> eventClass, EventListener<? super E> eventListener) {
        on(eventClass, eventListener);
    }
}
