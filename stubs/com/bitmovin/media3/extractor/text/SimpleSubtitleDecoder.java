package com.bitmovin.media3.extractor.text;

import com.bitmovin.media3.decoder.SimpleDecoder;

import java.nio.ByteBuffer;

/**
 * Stand-in: media engine class com.bitmovin.media3.extractor.text.SimpleSubtitleDecoder (turns a whole subtitle sample
 * into a Subtitle). A subclass writes decode(bytes, length, reset) or its letter name k(...).
 */
public abstract class SimpleSubtitleDecoder
        extends SimpleDecoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException>
        implements SubtitleDecoder {
    private final String name;

    protected SimpleSubtitleDecoder(String name) {
        // Unlike media3, no initial input buffer size of 1024 bytes is set here.
        super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
        this.name = name;
    }

    @Override public final String getName() { return name; }

    @Override public void a(long positionUs) {}

    @Override protected final SubtitleInputBuffer createInputBuffer() { return new SubtitleInputBuffer(); }

    @Override protected final SubtitleOutputBuffer createOutputBuffer() {
        return new SubtitleOutputBuffer() {
            @Override public void j() { releaseOutputBuffer(this); }
        };
    }

    @Override protected final SubtitleDecoderException createUnexpectedDecodeException(Throwable error) {
        return new SubtitleDecoderException("Unexpected decode error", error);
    }

    @Override protected final SubtitleDecoderException decode(SubtitleInputBuffer inputBuffer, SubtitleOutputBuffer outputBuffer, boolean reset) {
        try {
            ByteBuffer data = inputBuffer.data;
            byte[] bytes = new byte[data.limit()];
            data.position(0);
            data.get(bytes);
            Subtitle subtitle = decode(bytes, bytes.length, reset);
            outputBuffer.l(inputBuffer.N, subtitle, inputBuffer.subsampleOffsetUs);
            outputBuffer.clearFlag(com.bitmovin.media3.decoder.Buffer.FLAG_DECODE_ONLY);
            return null;
        } catch (SubtitleDecoderException e) {
            return e;
        }
    }

    /** Decodes one subtitle sample. */
    public Subtitle decode(byte[] data, int length, boolean reset) throws SubtitleDecoderException {
        // Media3 declares this method abstract and protected; here its body hands off to k.
        return k(data, length, reset);
    }

    /** decode (letter name). */
    protected Subtitle k(byte[] data, int length, boolean reset) throws SubtitleDecoderException {
        return decode(data, length, reset);
    }
}
