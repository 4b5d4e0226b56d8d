/*
 * Provider that returns a new TrackGroupIdRegistry on every get call, each with its own counter
 * from zero; InstanceHolder holds one shared factory.
 */
package com.bitmovin.player.core.audio;

public final class TrackGroupIdRegistryFactory implements nk.b_2 {

    public static final class InstanceHolder {
        public static final TrackGroupIdRegistryFactory INSTANCE = new TrackGroupIdRegistryFactory();
    }

    @Override
    public final Object get() {
        TrackGroupIdRegistry trackGroupIdRegistry = new TrackGroupIdRegistry();
        return trackGroupIdRegistry;
    }
}
