/*
 * Singleton factory via Holder whose get creates a fresh SortedTimedEventQueue each time, so
 * callers never share a queue.
 */
package com.bitmovin.player.core.factories;

import com.bitmovin.player.core.mime.SortedTimedEventQueue;
import nk.Factory;

public final class ListProviderS0 implements Factory {

    public static final class Holder {

        public static final ListProviderS0 INSTANCE = new ListProviderS0();

    }

    @Override
    public final Object get() {
        return new SortedTimedEventQueue<>();
    }
}
