package com.bitmovin.media3.decoder;

/** Stand-in: media engine class com.bitmovin.media3.decoder.DecoderOutputBuffer (a decoded result; j() releases it to its owner). */
public abstract class DecoderOutputBuffer extends Buffer {
    /** Takes released buffers back (a = releaseOutputBuffer). */
    public interface Owner<S extends DecoderOutputBuffer> {
        void a(S outputBuffer);
    }

    public long timeUs;
    public int skippedOutputBufferCount;

    /** release. */
    public abstract void j();

    public void release() { j(); }
}
