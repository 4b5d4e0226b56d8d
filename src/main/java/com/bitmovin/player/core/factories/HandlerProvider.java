/*
 * Creates a new android.os.Handler bound to the Looper from looperProvider on each get call.
 * Messages posted to it therefore run on that looper's thread. The ContextModule is only kept in a
 * field.
 */
package com.bitmovin.player.core.factories;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Provider;

import nk.Factory;

public final class HandlerProvider implements Factory {

    public final ContextModule module;

    public final Provider<Looper> looperProvider;

    public HandlerProvider(
            ContextModule module,
            Provider<Looper> looperProvider) {
        this.module = module;
        this.looperProvider = looperProvider;
    }

    @Override
    public final Object get() {
        Looper looper = looperProvider.get();
        return new Handler(looper);
    }
}
