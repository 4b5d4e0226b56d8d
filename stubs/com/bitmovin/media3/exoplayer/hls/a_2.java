/** Stand-in: the R8 name hls.a_2 for the media engine's HlsMediaChunk (k uid, M isPublished, f(i) first sample index of queue i). */
package com.bitmovin.media3.exoplayer.hls;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.exoplayer.source.chunk.Chunk;

public class a_2 extends Chunk {
    private static final java.util.concurrent.atomic.AtomicInteger NEXT_UID = new java.util.concurrent.atomic.AtomicInteger();

    /** uid. */
    public final int k = NEXT_UID.getAndIncrement();
    /** isPublished. */
    public volatile boolean M;
    public int[] firstSampleIndices = new int[0];
    public volatile boolean loadCompleted;

    public a_2(DataSpec dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        super(dataSpec, 1, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
    }

    /** getFirstSampleIndex(sampleQueueIndex). */
    public int f(int sampleQueueIndex) {
        return sampleQueueIndex < firstSampleIndices.length ? firstSampleIndices[sampleQueueIndex] : 0;
    }

    public void init(int[] firstSampleIndices) {
        this.firstSampleIndices = firstSampleIndices.clone();
        this.M = true;
    }

    @Override
    public void cancelLoad() {
    }

    @Override
    public void load() {
        loadCompleted = true;
    }
}
