/*
 * One shared instance through Holder; get takes no dependencies and returns null on every call.
 */
package com.bitmovin.player.core.factories;

import nk.Factory;

public final class NullProviderM1 implements Factory {

    public static final class Holder {

        public static final NullProviderM1 INSTANCE = new NullProviderM1();

    }

    @Override
    public final Object get() {
        return null;
    }
}
