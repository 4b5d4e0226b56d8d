/** Stand-in: the media engine's Chunk: one loadable piece of media (d trackFormat, e selection reason, f selection data, g startTimeUs, h endTimeUs). */
package com.bitmovin.media3.exoplayer.source.chunk;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.exoplayer.upstream.Loader;

public abstract class Chunk implements Loader.Loadable {
    public final DataSpec dataSpec;
    public final int type;
    public final Format d;
    public final int e;
    public final Object f;
    public final long g;
    public final long h;

    protected Chunk(DataSpec dataSpec, int type, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        this.dataSpec = dataSpec;
        this.type = type;
        this.d = trackFormat;
        this.e = trackSelectionReason;
        this.f = trackSelectionData;
        this.g = startTimeUs;
        this.h = endTimeUs;
    }

    public final long getDurationUs() {
        return h - g;
    }
}
