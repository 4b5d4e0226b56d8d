/** Stand-in: the media engine's FormatHolder (b = format; a = drmSession). */
package com.bitmovin.media3.exoplayer;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.drm.DrmSession;

public final class FormatHolder {
    /** drmSession. */
    public DrmSession a;
    /** format. */
    public Format b;

    public void clear() {
        a = null;
        b = null;
    }
}
