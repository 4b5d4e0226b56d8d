/*
 * Returns a new AdViewContainer on every get call; the NullMarker passed in is only kept in a
 * field.
 */
package com.bitmovin.player.core.factories;

import com.bitmovin.player.core.ads.AdViewContainer;
import nk.Factory;

public final class ReceiverProvider implements Factory {

    public final NullMarker marker;

    public ReceiverProvider(NullMarker marker) {
        this.marker = marker;
    }

    @Override
    public final Object get() {
        return new AdViewContainer();
    }
}
