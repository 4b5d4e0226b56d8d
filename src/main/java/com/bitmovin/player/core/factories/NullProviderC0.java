/*
 * Returns null from get on every call; the given DependencyMarkerA is just stored in a field.
 */
package com.bitmovin.player.core.factories;

import nk.Factory;

public final class NullProviderC0 implements Factory {

    public final DependencyMarkerA marker;

    public NullProviderC0(DependencyMarkerA marker) {
        this.marker = marker;
    }

    @Override
    public final Object get() {
        return null;
    }

}
