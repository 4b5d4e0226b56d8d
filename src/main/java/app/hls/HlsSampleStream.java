/*
 * Exposes one track of an HlsSampleStreamWrapper as a SampleStream, reading through the wrapper's
 * sample queues d0 and its chunk list V. bindToTrack must be called once before anything else; it
 * resolves trackIndex into state, which then drives every other method. state is -1 until bound,
 * -2 when the track gets no usable queue, and -3 when its group is found in r0; otherwise it is
 * the index of a sample queue in d0. isReady, readData and skipData touch a queue only for such an
 * index, and maybeThrowError reports the -2 case.
 */
package app.hls;

import collect.ListUtils;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.decoder.DecoderInputBuffer;
import com.bitmovin.media3.exoplayer.FormatHolder;
import com.bitmovin.media3.exoplayer.hls.HlsSampleStreamWrapper;
import com.bitmovin.media3.exoplayer.hls.SampleQueueMappingException;
import com.bitmovin.media3.exoplayer.source.SampleQueue;
import com.bitmovin.media3.exoplayer.source.SampleStream;
import com.bitmovin.media3.exoplayer.source.chunk.Chunk;

import java.io.IOException;
import java.util.Objects;

import primitives.NumberConversions;

public final class HlsSampleStream implements SampleStream {
    public final HlsSampleStreamWrapper wrapper;
    public final int trackIndex;
    public int state;

    public HlsSampleStream(HlsSampleStreamWrapper wrapper, int trackIndex) {
        this.wrapper = wrapper;
        this.trackIndex = trackIndex;
        this.state = -1;
    }

    public void bindToTrack() {
        // Asserts that state is still -1, so binding a second time fails.
        Assertions.a(this.state == -1);
        HlsSampleStreamWrapper wrapper = this.wrapper;
        int trackIndex = this.trackIndex;
        wrapper.b();
        Objects.requireNonNull(wrapper.s0);
        // s0 maps track indices to queue indices, with -1 meaning no queue.
        int i = wrapper.s0[trackIndex];
        if (i == -1) {
            // An unmapped track becomes -3 if its group q0.a(trackIndex) is in r0, and -2
            // otherwise.
            if (wrapper.r0.contains(wrapper.q0.a(trackIndex))) {
                i = -3;
            }
            else {
                i = -2;
            }
        }
        else {
            boolean[] enabledStates = wrapper.v0;
            // v0 records which queues are claimed. The first stream to claim a queue enables it,
            // and a later stream for the same queue gets -2. Example: with s0 = {2, -1} and v0[2]
            // false, binding track 0 gives state 2 and sets v0[2]; a second stream on track 0 gets
            // -2.
            if (!enabledStates[i]) {
                enabledStates[i] = true;
            }
            else {
                i = -2;
            }
        }
        this.state = i;
    }

    @Override
    public boolean isReady() {
        // A -3 stream always counts as ready. A bound stream is ready only when C() is false and
        // its queue's t(B0) is true.
        boolean b = this.state == -3
                || (this.isStateValid() && !wrapper.C() && wrapper.d0[this.state].t(wrapper.B0));
        return b;
    }

    @Override
    public void maybeThrowError() throws IOException {
        int n = this.state;
        // -2 throws SampleQueueMappingException built from field U of the first format in the
        // track's group.
        if (n == -2) {
            HlsSampleStreamWrapper wrapper = this.wrapper;
            wrapper.b();
            String mimeType = wrapper.q0.a(this.trackIndex).M[0].U;
            throw new SampleQueueMappingException(mimeType);
        }
        else if (n == -1) {
            wrapper.E();
        }
        else {
            // A -3 stream has nothing to report; a bound stream also checks its own queue through
            // v().
            if (n != -3) {
                HlsSampleStreamWrapper wrapper = this.wrapper;
                wrapper.E();
                wrapper.d0[n].v();
            }
        }
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        // -3 is returned whenever no queue read happens: when unbound, at -2, when C() is true, or
        // when the head chunk lacks M.
        int read = -3;
        var state = this.state;

        if (state == -3) {
            // A -3 stream sets flag 4 on the buffer and returns -4 without touching any queue.
            buffer.e(4);
            return -4;
        }
        if (this.isStateValid()) {
            var wrapper = this.wrapper;
            int sample = this.state;

            if (!wrapper.C()) {
                int i = 0;
                if (!wrapper.V.isEmpty()) {
                    // Counts the leading chunks that no enabled sample queue still reads from.
                    int discardCount = 0;
                    // The last chunk is never a candidate, so V keeps at least one entry. Example:
                    // with uids 7, 8, 9 and the only enabled queue at x() = 8, chunk 7 passes,
                    // chunk 8 stops the loop, and discardCount is 1.
                    while (discardCount < wrapper.V.size() - 1) {
                        int chunkUid = wrapper.V.get(discardCount).k;
                        int queueCount = wrapper.d0.length;
                        boolean canDiscard = true;
                        for (int queue = 0; queue < queueCount; queue++) {
                            if (wrapper.v0[queue] && wrapper.d0[queue].x() == chunkUid) {
                                canDiscard = false;
                                break;
                            }
                        }
                        if (!canDiscard) {
                            break;
                        }
                        discardCount++;
                    }
                    // Applies Util.c0 to V over the range from 0 to discardCount, which is the set
                    // of counted leading chunks.
                    Util.c0(wrapper.V, 0, discardCount);
                    Chunk chunk = (com.bitmovin.media3.exoplayer.hls.a_2) wrapper.V.get(0);
                    Format format = chunk.d;
                    // T.a is called only when the head chunk's format differs from o0, the last
                    // one passed on. o0 then follows the head format, so an unchanged format is
                    // not passed on again.
                    if (!format.equals(wrapper.o0)) {
                        wrapper.T.a(wrapper.K, format, chunk.e, chunk.f, chunk.g);
                    }
                    wrapper.o0 = format;
                }

                // A read happens only when V is empty or the head chunk has M set; otherwise read
                // stays -3.
                if (wrapper.V.isEmpty() || wrapper.V.get(0).M) {
                    read = wrapper.d0[sample].z(formatHolder, buffer, readFlags, wrapper.B0);

                    if (read == -5) {
                        Format format = formatHolder.b;
                        Objects.requireNonNull(format);
                        // For the queue at j0, the read format is merged through g with the format
                        // of the chunk whose uid k equals the queue's x(). When no chunk in V
                        // matches, n0 is used instead and must be non-null. Example: x() = 8 with
                        // V uids 8, 9 stops i at 0 and uses V[0].d.
                        if (sample == wrapper.j0) {
                            int groupIndex = NumberConversions.toInt(wrapper.d0[sample].x());
                            for (; i < wrapper.V.size() && wrapper.V.get(i).k != groupIndex; i += 1);

                            Format chunkFormat;
                            if (i < wrapper.V.size()) {
                                chunkFormat = wrapper.V.get(i).d;
                            }
                            else {
                                chunkFormat = wrapper.n0;
                                Objects.requireNonNull(chunkFormat);
                            }
                            format = format.g(chunkFormat);
                        }
                        formatHolder.b = format;
                    }
                }
            }
        }
        return read;
    }

    @Override
    public int skipData(long positionUs) {
        if (this.isStateValid()) {
            var wrapper = this.wrapper;
            var sample = this.state;

            if (!wrapper.C()) {
                SampleQueue sampleQueue = wrapper.d0[sample];
                // q(positionUs, B0) gives how many samples the queue would skip.
                var skipCount = sampleQueue.q(positionUs, wrapper.B0);

                var lastChunk = (com.bitmovin.media3.exoplayer.hls.a_2) ListUtils.lastOrNull(wrapper.V);
                if (lastChunk != null && !lastChunk.M) {
                    // While the last chunk lacks M, the skip is capped so it ends at that chunk's
                    // f(sample). Example: if q + s = 100 and f(sample) = 106, a skip of 10 becomes
                    // 6.
                    var writeIndex = sampleQueue.q + sampleQueue.s;
                    skipCount = Math.min(skipCount, lastChunk.f(sample) - writeIndex);
                }
                sampleQueue.F(skipCount);
                return skipCount;
            }
        }
        // Unbound, -2 and -3 streams, and any read while C() is true, skip nothing.
        return 0;
    }

    public boolean isStateValid() {
        int n = this.state;
        // True only for values other than the three negative markers, that is, for queue indices
        // taken from s0.
        return n != -1 && n != -3 && n != -2;
    }
}
