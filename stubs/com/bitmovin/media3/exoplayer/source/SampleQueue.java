/**
 * Stand-in: the media engine's SampleQueue: queued samples with times and source ids. Letters: q absolute first
 * index, s read position (fields); q(timeUs, allowEndOfQueue) skip count, t(loadingFinished) isReady,
 * v() maybeThrowError, x() peekSourceId, z(...) read, F(count) skip.
 */
package com.bitmovin.media3.exoplayer.source;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.decoder.DecoderInputBuffer;
import com.bitmovin.media3.exoplayer.FormatHolder;

import java.util.ArrayList;
import java.util.List;

public class SampleQueue {
    public final List<long[]> samples = new ArrayList<>();
    public final List<byte[]> data = new ArrayList<>();
    public final List<Integer> sourceIds = new ArrayList<>();
    public int q;
    public int s;
    public Format upstreamFormat;
    public Format downstreamFormat;
    public int upstreamSourceId;

    public void format(Format format) {
        upstreamFormat = format;
    }

    public void sourceId(int sourceId) {
        upstreamSourceId = sourceId;
    }

    /** Appends one sample. */
    public synchronized void sampleData(long timeUs, int flags, byte[] bytes) {
        samples.add(new long[]{timeUs, flags});
        data.add(bytes);
        sourceIds.add(upstreamSourceId);
    }

    public synchronized int getWriteIndex() {
        return q + samples.size();
    }

    /** The number of samples that may be skipped to reach timeUs. */
    public synchronized int q(long timeUs, boolean allowEndOfQueue) {
        int count = 0;
        for (int i = s; i < samples.size(); i++) {
            if (samples.get(i)[0] > timeUs) {
                return count;
            }
            count++;
        }
        return allowEndOfQueue ? count : Math.max(0, count - 1);
    }

    /** isReady. */
    public synchronized boolean t(boolean loadingFinished) {
        return s < samples.size() || loadingFinished || (upstreamFormat != null && upstreamFormat != downstreamFormat);
    }

    /** maybeThrowError. */
    public void v() {
    }

    /** peekSourceId: the source id of the next sample to read, or the upstream id. */
    public synchronized int x() {
        return s < sourceIds.size() ? sourceIds.get(s) : upstreamSourceId;
    }

    /** read: -5 format read, -4 buffer read (end of stream flag 4 when finished), -3 nothing. */
    public synchronized int z(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags, boolean loadingFinished) {
        if (upstreamFormat != null && upstreamFormat != downstreamFormat) {
            downstreamFormat = upstreamFormat;
            formatHolder.b = upstreamFormat;
            return -5;
        }
        if (s < samples.size()) {
            if ((readFlags & SampleStream.FLAG_PEEK) == 0) {
                s++;
            }
            return -4;
        }
        if (loadingFinished) {
            buffer.e(4);
            return -4;
        }
        return -3;
    }

    /** skip. */
    public synchronized void F(int count) {
        if (count < 0 || s + count > samples.size()) {
            throw new IllegalArgumentException("skip " + count);
        }
        s += count;
    }

    public synchronized void reset() {
        samples.clear();
        data.clear();
        sourceIds.clear();
        q = 0;
        s = 0;
    }
}
