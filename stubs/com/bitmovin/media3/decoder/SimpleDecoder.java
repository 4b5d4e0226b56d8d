package com.bitmovin.media3.decoder;

import java.util.ArrayDeque;

/**
 * Stand-in: media engine class com.bitmovin.media3.decoder.SimpleDecoder (decodes queued input buffers into pooled
 * output buffers). b_4 the lock, f the free output buffers, h their count, h() runs the decode step; d()
 * dequeueInputBuffer, c(in) queueInputBuffer, b() dequeueOutputBuffer. Decoding happens on the calling thread when
 * an output is asked for.
 */
public abstract class SimpleDecoder<I extends DecoderInputBuffer, O extends DecoderOutputBuffer, E extends Exception> {
    public final Object b_4 = new Object();
    public final O[] f;
    public int h;

    private final ArrayDeque<I> queuedInputBuffers = new ArrayDeque<>();
    private final ArrayDeque<O> queuedOutputBuffers = new ArrayDeque<>();
    private final I[] availableInputBuffers;
    private int availableInputBufferCount;
    private I dequeuedInputBuffer;
    private E exception;
    private boolean flushed;
    private boolean released;
    private int skippedOutputBufferCount;

    protected SimpleDecoder(I[] inputBuffers, O[] outputBuffers) {
        this.availableInputBuffers = inputBuffers;
        this.availableInputBufferCount = inputBuffers.length;
        for (int i = 0; i < availableInputBufferCount; i++) availableInputBuffers[i] = createInputBuffer();
        this.f = outputBuffers;
        this.h = outputBuffers.length;
        for (int i = 0; i < h; i++) f[i] = createOutputBuffer();
    }

    protected abstract I createInputBuffer();

    protected abstract O createOutputBuffer();

    protected abstract E createUnexpectedDecodeException(Throwable error);

    /** Decodes inputBuffer into outputBuffer; returns an exception to report, or null. */
    protected abstract E decode(I inputBuffer, O outputBuffer, boolean reset);

    public String getName() { return getClass().getSimpleName(); }

    /** dequeueInputBuffer. */
    public I d() throws E {
        synchronized (b_4) {
            throwDecodeException();
            if (dequeuedInputBuffer != null) throw new IllegalStateException();
            dequeuedInputBuffer = availableInputBufferCount == 0 ? null : availableInputBuffers[--availableInputBufferCount];
            return dequeuedInputBuffer;
        }
    }

    /** queueInputBuffer. */
    public void c(I inputBuffer) throws E {
        synchronized (b_4) {
            throwDecodeException();
            if (inputBuffer != dequeuedInputBuffer) throw new IllegalArgumentException();
            queuedInputBuffers.addLast(inputBuffer);
            dequeuedInputBuffer = null;
        }
    }

    /** dequeueOutputBuffer. */
    public O b() throws E {
        synchronized (b_4) {
            h();
            throwDecodeException();
            return queuedOutputBuffers.isEmpty() ? null : queuedOutputBuffers.removeFirst();
        }
    }

    /** Returns an output buffer to the pool (used by output buffers' release). */
    protected void releaseOutputBuffer(O outputBuffer) {
        synchronized (b_4) {
            outputBuffer.k();
            f[h++] = outputBuffer;
        }
    }

    /** maybe decode: decodes queued input while free output buffers remain. */
    public void h() {
        synchronized (b_4) {
            while (!released && exception == null && !queuedInputBuffers.isEmpty() && h > 0) {
                I inputBuffer = queuedInputBuffers.removeFirst();
                O outputBuffer = f[--h];
                boolean resetDecoder = flushed;
                flushed = false;
                if (inputBuffer.isEndOfStream()) {
                    outputBuffer.addFlag(Buffer.FLAG_END_OF_STREAM);
                } else {
                    if (inputBuffer.isDecodeOnly()) outputBuffer.addFlag(Buffer.FLAG_DECODE_ONLY);
                    outputBuffer.timeUs = inputBuffer.N;
                    E error;
                    try {
                        error = decode(inputBuffer, outputBuffer, resetDecoder);
                    } catch (RuntimeException | OutOfMemoryError e) {
                        error = createUnexpectedDecodeException(e);
                    }
                    if (error != null) {
                        exception = error;
                        releaseInputBuffer(inputBuffer);
                        releaseOutputBuffer(outputBuffer);
                        return;
                    }
                }
                if (outputBuffer.isDecodeOnly()) {
                    skippedOutputBufferCount++;
                    releaseOutputBuffer(outputBuffer);
                } else {
                    outputBuffer.skippedOutputBufferCount = skippedOutputBufferCount;
                    skippedOutputBufferCount = 0;
                    queuedOutputBuffers.addLast(outputBuffer);
                }
                releaseInputBuffer(inputBuffer);
            }
        }
    }

    private void releaseInputBuffer(I inputBuffer) {
        inputBuffer.j();
        availableInputBuffers[availableInputBufferCount++] = inputBuffer;
    }

    private void throwDecodeException() throws E {
        if (exception != null) throw exception;
    }

    public void flush() {
        synchronized (b_4) {
            flushed = true;
            skippedOutputBufferCount = 0;
            if (dequeuedInputBuffer != null) {
                releaseInputBuffer(dequeuedInputBuffer);
                dequeuedInputBuffer = null;
            }
            while (!queuedInputBuffers.isEmpty()) releaseInputBuffer(queuedInputBuffers.removeFirst());
            while (!queuedOutputBuffers.isEmpty()) queuedOutputBuffers.removeFirst().j();
            exception = null;
        }
    }

    public void release() {
        synchronized (b_4) {
            released = true;
        }
    }
}
