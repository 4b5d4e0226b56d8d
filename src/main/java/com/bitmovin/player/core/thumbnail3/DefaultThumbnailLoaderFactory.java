/*
 * Injection factory: each get() takes an AssetManager and a ScopeProvider from its two providers
 * and returns a new DefaultThumbnailLoader built from them.
 */
package com.bitmovin.player.core.thumbnail3;

import android.content.res.AssetManager;

import com.bitmovin.player.base.internal.util.ScopeProvider;

import javax.inject.Provider;

import nk.Factory;

/**
 * Factory that creates {@link DefaultThumbnailLoader} instances.
 */
public final class DefaultThumbnailLoaderFactory implements Factory {
    public final Provider<AssetManager> assetManagerProvider;
    public final Provider<ScopeProvider> scopeProvider;

    public DefaultThumbnailLoaderFactory(Provider<AssetManager> assetManagerProvider,
            Provider<ScopeProvider> scopeProvider) {
        this.assetManagerProvider = assetManagerProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object get() {
        // The providers are queried on every get(), not in the constructor, so each loader gets
        // whatever they supply at that moment.
        AssetManager assetManager = assetManagerProvider.get();
        ScopeProvider provider = scopeProvider.get();
        return new DefaultThumbnailLoader(assetManager, provider);
    }
}
