package com.bitmovin.player.core.cast;

import com.bitmovin.player.event.PrivateCastEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Kotlin function registered on the cast messaging service, as the action the event emitter
 * stores. Equal when the wrapped functions are equal, so a function given to off/unsubscribe
 * removes the one given to on/subscribe.
 */
final class CastFunctionAction<E extends PrivateCastEvent> implements il.l_2<E, Unit> {
    final Function1<? super E, ?> function;

    CastFunctionAction(Function1<? super E, ?> function) {
        this.function = function;
    }

    @Override
    public Unit invoke(E event) {
        function.invoke(event);
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CastFunctionAction && ((CastFunctionAction<?>) other).function.equals(function);
    }

    @Override
    public int hashCode() {
        return function.hashCode();
    }
}
