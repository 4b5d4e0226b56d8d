/*
 * Creates a new ScreenResolutionProvider on each get, taking the Context from the injected
 * provider each time. Every instance therefore caches its own resolution.
 */
package com.bitmovin.player.core.mime;

import android.content.Context;

import javax.inject.Provider;

public final class ScreenResolutionProviderFactory implements nk.b_2 {
    public final Provider<Context> contextProvider;

    public ScreenResolutionProviderFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        return new ScreenResolutionProvider(context);
    }
}
