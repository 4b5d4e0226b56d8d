/** Stand-in: the media engine's ChunkSampleStream: the loader of chunks for one primary track type (J). */
package com.bitmovin.media3.exoplayer.source.chunk;

import com.bitmovin.media3.exoplayer.source.SequenceableLoader;

public class ChunkSampleStream implements SequenceableLoader {
    /** primaryTrackType. */
    public final int J;
    public long bufferedPositionUs;
    public long nextLoadPositionUs;
    public boolean loadingFinished;

    public ChunkSampleStream(int primaryTrackType) {
        this.J = primaryTrackType;
    }

    @Override
    public long h() {
        return loadingFinished ? Long.MIN_VALUE : bufferedPositionUs;
    }

    @Override
    public long j() {
        return loadingFinished ? Long.MIN_VALUE : nextLoadPositionUs;
    }

    @Override
    public boolean continueLoading(long positionUs) {
        // Never starts a chunk load and returns false, whereas media3 loads the next chunk here.
        return false;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
    }
}
