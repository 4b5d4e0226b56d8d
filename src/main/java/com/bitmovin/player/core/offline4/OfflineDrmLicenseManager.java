package com.bitmovin.player.core.offline4;

import com.bitmovin.player.core.events.OfflineEventEmitter2;
import com.bitmovin.player.offline.OfflineContent;

/** The offline DRM licence manager under its readable name (same as com.bitmovin.player.core.m1.e_2). */
public class OfflineDrmLicenseManager extends com.bitmovin.player.core.m1.e_2 {
    public OfflineDrmLicenseManager(OfflineContent content, OfflineEventEmitter2 eventEmitter, String drmRequestId) {
        super(content, eventEmitter, drmRequestId);
    }
}
