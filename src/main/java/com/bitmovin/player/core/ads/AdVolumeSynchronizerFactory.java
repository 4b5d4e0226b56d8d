/*
 * Dagger factory for AdVolumeSynchronizer. Each get() call pulls the scope provider, state holder
 * and advertising service from their providers and builds a new instance, whose constructor starts
 * volume collection at once. Every instance made this way runs its own collection until its
 * dispose is called.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AdVolumeSynchronizerFactory implements Factory {
    public final Provider<ScopeProvider> scopeProvider;
    public final Provider<PlaybackStateHolder> store;
    public final Provider<AdvertisingService> advertisingService;

    public AdVolumeSynchronizerFactory(Provider<ScopeProvider> provider, Provider<PlaybackStateHolder> provider2, Provider<AdvertisingService> provider3) {
        this.scopeProvider = provider;
        this.store = provider2;
        this.advertisingService = provider3;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new AdVolumeSynchronizer(this.scopeProvider.get(), this.store.get(), this.advertisingService.get());
    }
}
