/*
 * Registry contract for events bounded by EventBase: listeners are registered per event class as
 * actions or wrapped Java listeners, removed by action, and called by emit.
 */
package com.bitmovin.player.core.events;

import kotlin.Unit;

public interface ScopedEventEmitter<I extends EventBase> {
    <E extends I> void emit(E event);

    <E extends I> void subscribe(Class<E> eventClass, TypedEventListener<E> eventListener);

    <E extends I> void addTypedListener(pl.c_2<E> eventClass, il.l_2<? super E, Unit> action);

    <E extends I> void unsubscribeAction(il.l_2<? super E, Unit> action);

    <E extends I> void unsubscribeListener(TypedEventListener<E> eventListener);

    final class DefaultImpls {
    }
}
