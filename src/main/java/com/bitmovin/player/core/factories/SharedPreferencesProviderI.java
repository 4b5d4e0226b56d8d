/*
 * Opens a SharedPreferences file under a fixed name, using the Context supplied on each get call.
 * MODE_PRIVATE restricts access to the calling app, and Android returns the same instance for the
 * same name. The ContextModule is only stored.
 */
package com.bitmovin.player.core.factories;

import android.content.Context;

import javax.inject.Provider;

import nk.Factory;

public final class SharedPreferencesProviderI implements Factory {

    public final ContextModule module;

    public final Provider<Context> contextProvider;

    public SharedPreferencesProviderI(
            ContextModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        return context.getSharedPreferences("026433e40b436a8d1b14695e0579aa1b", Context.MODE_PRIVATE);
    }
}
