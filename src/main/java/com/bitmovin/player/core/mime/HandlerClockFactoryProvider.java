/*
 * Provider whose get creates a new HandlerClockFactoryKt on every call. The nested holder keeps
 * one shared provider.
 */
package com.bitmovin.player.core.mime;

public final class HandlerClockFactoryProvider implements nk.b_2 {

    public static final class HandlerClockFactoryProviderHolder {
        public static final HandlerClockFactoryProvider instance = new HandlerClockFactoryProvider();
    }

    @Override
    public final Object get() {
        return new HandlerClockFactoryKt();
    }
}
