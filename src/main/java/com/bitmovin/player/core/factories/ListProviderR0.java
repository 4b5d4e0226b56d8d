/*
 * One factory instance lives in Holder; every get call builds a separate SortedTimedEventQueue, so
 * no queue is shared.
 */
package com.bitmovin.player.core.factories;

import com.bitmovin.player.core.mime.SortedTimedEventQueue;
import nk.Factory;

public final class ListProviderR0 implements Factory {

    public static final class Holder {

        public static final ListProviderR0 INSTANCE = new ListProviderR0();

    }

    @Override
    public final Object get() {
        return new SortedTimedEventQueue<>();
    }
}
