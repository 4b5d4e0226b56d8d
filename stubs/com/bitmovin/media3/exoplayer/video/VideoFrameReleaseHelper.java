/** Stand-in: the media engine's VideoFrameReleaseHelper: frame release times snapped to the display's vsync (k vsync duration ns, l vsync offset ns). */
package com.bitmovin.media3.exoplayer.video;

import android.view.Display;

public final class VideoFrameReleaseHelper {
    /** vsyncDurationNs. */
    public long k = -9223372036854775807L;
    /** vsyncOffsetNs. */
    public long l = -9223372036854775807L;

    /** The release time moved to the nearest vsync, when the vsync is known. */
    public long adjustReleaseTime(long releaseTimeNs, long lastVsyncNs) {
        if (k == -9223372036854775807L || lastVsyncNs == -9223372036854775807L) {
            return releaseTimeNs;
        }
        long periods = Math.round((double) (releaseTimeNs - lastVsyncNs) / k);
        long snapped = lastVsyncNs + periods * k;
        return snapped - l;
    }

    /** Watches the display. */
    public interface DisplayHelper {
        /** Told the display (null when unknown). */
        interface Listener {
            void a(Display display);
        }
    }
}
