/** Stand-in: the media engine's SsManifest (f stream elements; StreamElement j formats). */
package com.bitmovin.media3.exoplayer.smoothstreaming.manifest;

import com.bitmovin.media3.common.Format;

public final class SsManifest {
    public final int majorVersion;
    public final int minorVersion;
    public final boolean isLive;
    public final long durationUs;
    public final StreamElement[] f;

    public SsManifest(int majorVersion, int minorVersion, long durationUs, boolean isLive, StreamElement[] streamElements) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.durationUs = durationUs;
        this.isLive = isLive;
        this.f = streamElements;
    }

    /** One stream (video, audio or text) with its quality levels (j = formats). */
    public static final class StreamElement {
        public final int type;
        public final String name;
        public final Format[] j;

        public StreamElement(int type, String name, Format[] formats) {
            this.type = type;
            this.name = name;
            this.j = formats;
        }
    }
}
