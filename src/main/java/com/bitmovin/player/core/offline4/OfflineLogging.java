package com.bitmovin.player.core.offline4;

/** Logger of the offline DRM updater, tagged with DrmUpdater. */
public final class OfflineLogging {
    public static final ln.b_2 logger = ln.c_2.d(DrmUpdater.class);

    private OfflineLogging() {
    }
}
