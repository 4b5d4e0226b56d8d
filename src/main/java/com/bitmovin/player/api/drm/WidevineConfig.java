package com.bitmovin.player.api.drm;

import java.util.UUID;

/** Widevine DRM settings, with optional hooks for the license request and response. */
public final class WidevineConfig extends DrmConfig {
    /** The Widevine system id. */
    public static final UUID UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    public PrepareMessageCallback prepareMessageCallback;
    public PrepareLicenseCallback prepareLicenseCallback;

    public WidevineConfig(String licenseUrl) {
        super(licenseUrl, UUID);
    }

    public PrepareMessageCallback getPrepareMessageCallback() {
        return prepareMessageCallback;
    }

    public PrepareLicenseCallback getPrepareLicenseCallback() {
        return prepareLicenseCallback;
    }
}
