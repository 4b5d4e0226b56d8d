/*
 * Readable state that also takes an updater from the current value to the next.
 */
package com.bitmovin.player.core.actions;

public interface Subscribable<T> extends ReadableState<T> {

    void subscribe(kotlin.jvm.functions.Function1<? super T, ? extends T> selector);
}
