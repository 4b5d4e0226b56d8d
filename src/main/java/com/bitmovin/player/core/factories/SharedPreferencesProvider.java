/*
 * Produces a value from the Context via gb.b_2.g on each get call. It first asks
 * playerCreatorProvider for a value and discards it. It then reads the Context and returns
 * whatever gb.b_2.g yields for it.
 */
package com.bitmovin.player.core.factories;

import android.content.Context;

import javax.inject.Provider;

import com.bitmovin.player.core.mime.HandlerClockFactoryKt;
import nk.Factory;

public final class SharedPreferencesProvider implements Factory {

    public final Provider<HandlerClockFactoryKt> playerCreatorProvider;

    public final Provider<Context> contextProvider;

    public SharedPreferencesProvider(
            Provider<HandlerClockFactoryKt> playerCreatorProvider,
            Provider<Context> contextProvider) {
        this.playerCreatorProvider = playerCreatorProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        playerCreatorProvider.get();
        Context context = contextProvider.get();
        return gb.b_2.g(context);
    }
}
