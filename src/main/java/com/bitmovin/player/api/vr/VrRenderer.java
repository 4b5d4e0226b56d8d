package com.bitmovin.player.api.vr;

import com.bitmovin.player.api.source.SourceConfig;

/**
 * Renders 360 degree content. c attaches a renderer callback, a detaches it, b hands over the
 * source config whose VR settings apply (null when none).
 */
public interface VrRenderer {
    void a(Object rendererCallback);

    void b(SourceConfig sourceConfig);

    void c(Object rendererCallback);
}
