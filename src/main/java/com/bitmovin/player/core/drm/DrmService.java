package com.bitmovin.player.core.drm;

/** The per-source DRM service (DefaultDrmService): reports new DRM data of a source until disposed. */
public interface DrmService extends com.bitmovin.player.base.internal.Disposable {
    void dispose();
}
