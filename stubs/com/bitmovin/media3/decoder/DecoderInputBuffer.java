package com.bitmovin.media3.decoder;

import java.nio.ByteBuffer;

/** Stand-in: media engine class com.bitmovin.media3.decoder.DecoderInputBuffer (a sample to decode: data, N = timeUs; j() clear). */
public class DecoderInputBuffer extends Buffer {
    public static final int BUFFER_REPLACEMENT_MODE_DISABLED = 0;
    public static final int BUFFER_REPLACEMENT_MODE_NORMAL = 1;
    public static final int BUFFER_REPLACEMENT_MODE_DIRECT = 2;

    public ByteBuffer data;
    public long N;
    public final int bufferReplacementMode;

    public DecoderInputBuffer() { this(BUFFER_REPLACEMENT_MODE_NORMAL); }

    public DecoderInputBuffer(int bufferReplacementMode) { this.bufferReplacementMode = bufferReplacementMode; }

    /** ensureSpaceForWrite: grows data so that length more bytes fit. */
    public void ensureSpaceForWrite(int length) {
        if (data == null) {
            data = bufferReplacementMode == BUFFER_REPLACEMENT_MODE_DIRECT ? ByteBuffer.allocateDirect(length) : ByteBuffer.allocate(length);
            return;
        }
        int position = data.position();
        int required = position + length;
        if (data.capacity() >= required) return;
        if (bufferReplacementMode == BUFFER_REPLACEMENT_MODE_DISABLED) {
            throw new IllegalStateException("Buffer too small (" + data.capacity() + " < " + required + ")");
        }
        ByteBuffer newData = bufferReplacementMode == BUFFER_REPLACEMENT_MODE_DIRECT ? ByteBuffer.allocateDirect(required) : ByteBuffer.allocate(required);
        data.flip();
        newData.put(data);
        data = newData;
    }

    public final void flip() {
        if (data != null) data.flip();
    }

    /** clear. */
    public void j() {
        k();
        if (data != null) data.clear();
        N = 0;
    }

    @Override public void clear() { j(); }
}
