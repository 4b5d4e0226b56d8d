/*
 * Subtitle decoder base built on fixed buffer pools. d lends one input buffer, c takes it back and
 * either recycles it or queues it, and b drains queued buffers whose N is at or before the
 * position last set by a. Each due buffer goes through the subclass's decode, then
 * isSubtitleReady, then createSubtitle only when ready. Every path that takes an input buffer out
 * of the queue or out of pendingInputBuffer returns it to the pool, so after flush all ten are
 * available again.
 */
package app.subtitle;

import androidx.annotation.Nullable;

import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.decoder.DecoderOutputBuffer;
import com.bitmovin.media3.extractor.text.Subtitle;
import com.bitmovin.media3.extractor.text.SubtitleDecoder;
import com.bitmovin.media3.extractor.text.SubtitleInputBuffer;
import com.bitmovin.media3.extractor.text.SubtitleOutputBuffer;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import app.bridge.SubtitleBufferOwner;

/**
 * Base class for subtitle decoders that keeps pools of reusable input and output buffers and
 * decodes queued input buffers in timestamp order.
 */
public abstract class BaseSubtitleDecoder implements SubtitleDecoder {
    private static final int NUM_INPUT_BUFFERS = 10;
    private static final int NUM_OUTPUT_BUFFERS = 2;

    public static final class PooledInputBuffer extends SubtitleInputBuffer implements Comparable<PooledInputBuffer> {
        /**
         * Order in which this buffer was queued; breaks ties between buffers with equal timestamps.
         */
        public long queueOrder;

        @Override
        public int compareTo(PooledInputBuffer that) {
            // A buffer whose f(4) is true sorts after any buffer without it, whatever their N.
            // Otherwise the smaller N comes first, then the earlier queueOrder. Example: both
            // N=500 and queueOrder 3 vs 5 gives dp=-2, so this returns -1 and the first buffer is
            // polled first.
            if (this.f(4) != that.f(4)) {
                return this.f(4) ? 1 : -1;
            }
            long dp = this.N - that.N;
            if (dp == 0) {
                dp = this.queueOrder - that.queueOrder;
                if (dp == 0) {
                    return 0;
                }
            }
            return dp > 0 ? 1 : -1;
        }
    }

    /**
     * When j is called, the buffer hands itself to owner.a. Each instance is built with its own
     * owner.
     */
    public static final class ReusableOutputBuffer extends SubtitleOutputBuffer {
        public DecoderOutputBuffer.Owner<ReusableOutputBuffer> owner;

        public ReusableOutputBuffer(DecoderOutputBuffer.Owner<ReusableOutputBuffer> owner) {
            this.owner = owner;
        }

        @Override
        public final void j() {
            owner.a(this);
        }
    }

    public final ArrayDeque<PooledInputBuffer> availableInputBuffers;
    public final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;
    /**
     * Ordered by PooledInputBuffer.compareTo, so peek and poll yield the earliest buffer.
     */
    public final PriorityQueue<PooledInputBuffer> queuedInputBuffers;
    @Nullable
    public PooledInputBuffer pendingInputBuffer;
    public long nextQueueOrder;
    public long positionUs;

    public BaseSubtitleDecoder() {
        availableInputBuffers = new ArrayDeque<>();
        for (int i = 0; i < NUM_INPUT_BUFFERS; i++) {
            availableInputBuffers.add(new PooledInputBuffer());
        }
        availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < NUM_OUTPUT_BUFFERS; i++) {
            availableOutputBuffers.add(new ReusableOutputBuffer(new SubtitleBufferOwner(this)));
        }
        queuedInputBuffers = new PriorityQueue<>();
    }

    @Nullable
    @Override
    public final SubtitleInputBuffer d() {
        Assertions.e(pendingInputBuffer == null);
        // Returns null once all ten buffers are lent or queued. More only become free through b or
        // flush.
        if (availableInputBuffers.isEmpty()) {
            return null;
        }
        PooledInputBuffer inputBuffer = availableInputBuffers.pollFirst();
        pendingInputBuffer = inputBuffer;
        return inputBuffer;
    }

    @Override
    public final void c(SubtitleInputBuffer inputBuffer) {
        Assertions.a(inputBuffer == pendingInputBuffer);
        PooledInputBuffer pooledInputBuffer = (PooledInputBuffer) inputBuffer;
        // A buffer for which i() is true goes straight back to the pool and never reaches the
        // queue.
        if (pooledInputBuffer.i()) {
            releaseInputBuffer(pooledInputBuffer);
        } else {
            pooledInputBuffer.queueOrder = nextQueueOrder++;
            queuedInputBuffers.add(pooledInputBuffer);
        }
        pendingInputBuffer = null;
    }

    @Override
    public void flush() {
        nextQueueOrder = 0;
        positionUs = 0;
        while (!queuedInputBuffers.isEmpty()) {
            releaseInputBuffer(queuedInputBuffers.poll());
        }
        if (pendingInputBuffer != null) {
            releaseInputBuffer(pendingInputBuffer);
            pendingInputBuffer = null;
        }
    }

    @Override
    public void release() {
    }

    @Override
    public final void a(long timeUs) {
        positionUs = timeUs;
    }

    @Nullable
    @Override
    public SubtitleOutputBuffer b() {
        // This check comes before polling, so no queued input is consumed while no output buffer
        // is free.
        if (availableOutputBuffers.isEmpty()) {
            return null;
        }

        // Example: with position 5000 and queued N values 1000, 3000 and 7000, only the first two
        // can be handled in this call. 7000 waits until a later a call moves the position.
        while (!queuedInputBuffers.isEmpty() && positionUs >= queuedInputBuffers.peek().N) {
            PooledInputBuffer inputBuffer = queuedInputBuffers.poll();
            if (inputBuffer.f(4)) {
                SubtitleOutputBuffer outputBuffer = availableOutputBuffers.pollFirst();
                outputBuffer.e(4);
                releaseInputBuffer(inputBuffer);
                return outputBuffer;
            }

            // A due buffer that leaves no subtitle ready is recycled and the loop goes on, so one
            // call can consume several inputs and still return null.
            decode(inputBuffer);
            if (isSubtitleReady()) {
                Subtitle subtitle = createSubtitle();
                SubtitleOutputBuffer outputBuffer = availableOutputBuffers.pollFirst();
                // The output carries the input's N, the new subtitle and Long.MAX_VALUE.
                outputBuffer.l(
                        inputBuffer.N, subtitle, Long.MAX_VALUE);
                releaseInputBuffer(inputBuffer);
                return outputBuffer;
            }

            releaseInputBuffer(inputBuffer);
        }
        return null;
    }

    public abstract void decode(SubtitleInputBuffer inputBuffer);

    public abstract boolean isSubtitleReady();

    public abstract Subtitle createSubtitle();

    /**
     * Every input buffer that leaves the pending slot or the queue comes back through here.
     */
    public final void releaseInputBuffer(PooledInputBuffer inputBuffer) {
        inputBuffer.j();
        availableInputBuffers.add(inputBuffer);
    }
}
