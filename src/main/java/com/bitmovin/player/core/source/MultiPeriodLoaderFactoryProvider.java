/*
 * Injection provider that returns a new MultiPeriodLoaderFactory on each get(), taking the
 * PlayerSetup from the injected provider at that moment.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.core.playback.PlayerSetup;

import javax.inject.Provider;

public final class MultiPeriodLoaderFactoryProvider implements nk.b_2 {
    public final Provider<PlayerSetup> configServiceProvider;

    public MultiPeriodLoaderFactoryProvider(Provider<PlayerSetup> provider) {
        this.configServiceProvider = provider;
    }

    @Override
    public final Object get() {
        return new MultiPeriodLoaderFactory((PlayerSetup) this.configServiceProvider.get());
    }
}
