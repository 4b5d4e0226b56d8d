/*
 * Stores the given ModuleP in a field; each get call returns null.
 */
package com.bitmovin.player.core.factories;

import nk.Factory;

public final class NullProviderQ implements Factory {

    public final ModuleP module;

    public NullProviderQ(ModuleP module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return null;
    }

}
