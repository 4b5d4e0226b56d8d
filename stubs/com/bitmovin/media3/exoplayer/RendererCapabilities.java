/** Stand-in: the media engine's RendererCapabilities; only what the project calls. */
package com.bitmovin.media3.exoplayer;

import com.bitmovin.media3.common.Format;

public interface RendererCapabilities {
    int FORMAT_HANDLED = 4;
    int FORMAT_UNSUPPORTED_TYPE = 0;

    /** supportsFormat: a FORMAT_* support level for the format. */
    int a(Format format);

    /** getTrackType. */
    default int getTrackType() {
        return -1;
    }
}
