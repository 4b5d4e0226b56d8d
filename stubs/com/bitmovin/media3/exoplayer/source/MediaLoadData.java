/** Stand-in: the media engine's MediaLoadData (a dataType, b trackType, c trackFormat, ...). */
package com.bitmovin.media3.exoplayer.source;

import com.bitmovin.media3.common.Format;

public final class MediaLoadData {
    /** dataType. */
    public final int a;
    /** trackType. */
    public final int b;
    /** trackFormat. */
    public final Format c;
    /** trackSelectionReason. */
    public final int d;
    /** trackSelectionData. */
    public final Object e;
    /** mediaStartTimeMs. */
    public final long f;
    /** mediaEndTimeMs. */
    public final long g;

    public MediaLoadData(int dataType) {
        this(dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    public MediaLoadData(int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData,
                         long mediaStartTimeMs, long mediaEndTimeMs) {
        this.a = dataType;
        this.b = trackType;
        this.c = trackFormat;
        this.d = trackSelectionReason;
        this.e = trackSelectionData;
        this.f = mediaStartTimeMs;
        this.g = mediaEndTimeMs;
    }
}
