/** Stand-in helper of the media engine stand-in: a format's DRM init data (Format.X). */
package com.bitmovin.media3.exoplayer.drm;

import com.bitmovin.media3.common.DrmInitData;
import com.bitmovin.media3.common.Format;

public final class DrmFormats {
    private DrmFormats() {
    }

    public static DrmInitData drmInitDataOf(Format format) {
        return format == null ? null : format.X;
    }
}
