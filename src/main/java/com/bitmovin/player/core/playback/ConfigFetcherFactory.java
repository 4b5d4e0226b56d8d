/*
 * Injector factory that resolves a ScopeProvider on each get() call and wraps it in a new
 * ConfigFetcher.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.util.ScopeProvider;

import javax.inject.Provider;

import inject.InstanceFactory;

public final class ConfigFetcherFactory implements InstanceFactory {

    public final Provider<ScopeProvider> scopeProviderProvider;

    public ConfigFetcherFactory(Provider<ScopeProvider> scopeProviderProvider) {
        this.scopeProviderProvider = scopeProviderProvider;
    }

    @Override
    public final Object get() {
        // Resolved on every call rather than cached, so each ConfigFetcher gets whatever instance
        // the provider returns at that moment.
        ScopeProvider scopeProvider = this.scopeProviderProvider.get();
        return new ConfigFetcher(scopeProvider);
    }

}
