package com.bitmovin.player.api.drm;

/** May change a DRM license response before it is used. */
public interface PrepareLicenseCallback {
}
