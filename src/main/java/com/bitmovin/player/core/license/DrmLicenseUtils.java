package com.bitmovin.player.core.license;

/** The DRM licence helpers under their second name; one class with com.bitmovin.player.core.drm.DrmLicenseUtils. */
public class DrmLicenseUtils extends com.bitmovin.player.core.drm.DrmLicenseUtils {
    protected DrmLicenseUtils() {
    }
}
