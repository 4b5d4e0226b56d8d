/*
 * Dagger factory that creates a new CaptionLabelProvider on each get(), so caption numbering
 * restarts per provider; SingletonHolder shares only the factory.
 */
package com.bitmovin.player.core.di2;

import dagger.internal.Factory;

public final class CaptionLabelProviderFactory implements Factory {
    public static final class SingletonHolder {
        public static final CaptionLabelProviderFactory INSTANCE = new CaptionLabelProviderFactory();
    }

    public CaptionLabelProviderFactory() {
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new CaptionLabelProvider();
    }
}
