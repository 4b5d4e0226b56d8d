/*
 * One shared factory through Holder; every get call creates a new ScopeProviderImpl, so each
 * consumer gets its own instance.
 */
package com.bitmovin.player.core.factories;

import com.bitmovin.player.base.dispatch.ScopeProviderImpl;

import nk.Factory;

public final class ScopeProviderFactory implements Factory {

    public static final class Holder {

        public static final ScopeProviderFactory INSTANCE = new ScopeProviderFactory();

    }

    @Override
    public final Object get() {
        return new ScopeProviderImpl();
    }
}
