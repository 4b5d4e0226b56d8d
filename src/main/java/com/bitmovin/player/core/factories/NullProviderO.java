/*
 * Keeps the ModuleN it is given in a field and returns null from every get call.
 */
package com.bitmovin.player.core.factories;

import nk.Factory;

public final class NullProviderO implements Factory {

    public final ModuleN module;

    public NullProviderO(ModuleN module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return null;
    }

}
