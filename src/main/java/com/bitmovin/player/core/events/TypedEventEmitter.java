/*
 * Contract for the class-listener side: on top of the inherited interfaces it adds predicates over
 * event classes and one-shot class subscriptions.
 */
package com.bitmovin.player.core.events;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.JavaEventEmitter;
import com.bitmovin.player.core.internal.InternalEventEmitter;
import kotlin.Unit;

public interface TypedEventEmitter<T extends Event> extends InternalEventEmitter<T>, JavaEventEmitter {

    final class DefaultImpls {
    }

    /**
     * In BaseEventEmitter, predicates gate only persistent class listeners; one-shot ones ignore
     * them.
     */
    void addPredicate(il.l_2<? super pl.c_2<? extends Event>, Boolean> predicate);

    void removePredicate(il.l_2<? super pl.c_2<? extends Event>, Boolean> predicate);

    <E extends T> void subscribeClassOnce(pl.c_2<E> eventClass, il.l_2<? super E, Unit> action);
}
