/*
 * Provider that builds a new, empty MediaPeriodIdMap on every get call; InstanceHolder keeps one
 * shared factory instance.
 */
package com.bitmovin.player.core.analytics;

public final class MediaPeriodIdMapFactory implements nk.b_2 {
    public static final class InstanceHolder {
        public static final MediaPeriodIdMapFactory INSTANCE = new MediaPeriodIdMapFactory();
    }

    @Override
    public final Object get() {
        MediaPeriodIdMap mediaPeriodIdMap = new MediaPeriodIdMap();
        return mediaPeriodIdMap;
    }
}
