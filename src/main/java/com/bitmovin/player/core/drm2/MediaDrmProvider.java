package com.bitmovin.player.core.drm2;

import com.bitmovin.media3.exoplayer.drm.ExoMediaDrm;
import com.bitmovin.media3.exoplayer.drm.UnsupportedDrmException;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.deficiency.DeficiencyService2;

import java.util.UUID;

/**
 * Gives the DRM session managers the device's MediaDrm for the config's scheme. A scheme the device
 * does not support is reported to the source as a warning and gets a MediaDrm without sessions.
 */
public final class MediaDrmProvider implements ExoMediaDrm.Provider {
    public final DeficiencyService2 deficiencyService;
    public final DrmConfig drmConfig;

    public MediaDrmProvider(DeficiencyService2 deficiencyService, DrmConfig drmConfig) {
        this.deficiencyService = deficiencyService;
        this.drmConfig = drmConfig;
    }

    @Override
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        try {
            return mediadrm.DeviceMediaDrm.newInstance(uuid);
        } catch (UnsupportedDrmException e) {
            if (deficiencyService != null) {
                deficiencyService.emit(new SourceEvent.Warning(SourceWarningCode.General,
                        "The DRM scheme " + uuid + " is not supported on this device."));
            }
            return () -> {
            };
        }
    }
}
