/*
 * Provider that returns a new SystemTimeProvider on each get. The nested holder keeps one shared
 * factory.
 */
package com.bitmovin.player.core.mime;

public final class SystemTimeProviderFactory implements nk.b_2 {

    public static final class SystemTimeProviderHolder {
        public static final SystemTimeProviderFactory instance = new SystemTimeProviderFactory();
    }

    @Override
    public final Object get() {
        return new SystemTimeProvider();
    }
}
