/*
 * Returns the AssetManager of the Context from contextProvider, giving access to files packaged in
 * the app's assets. The ContextModule argument is only kept in a field.
 */
package com.bitmovin.player.core.factories;

import android.content.Context;

import javax.inject.Provider;

import nk.Factory;

public final class AssetManagerProvider implements Factory {

    public final ContextModule module;

    public final Provider<Context> contextProvider;

    public AssetManagerProvider(
            ContextModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        return context.getAssets();
    }
}
