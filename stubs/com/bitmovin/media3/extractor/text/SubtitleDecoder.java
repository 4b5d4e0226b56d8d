package com.bitmovin.media3.extractor.text;

/**
 * Stand-in: media engine interface com.bitmovin.media3.extractor.text.SubtitleDecoder: a(positionUs) setPositionUs,
 * b() dequeueOutputBuffer, c(in) queueInputBuffer, d() dequeueInputBuffer, flush, release.
 */
public interface SubtitleDecoder {
    void a(long positionUs);

    SubtitleOutputBuffer b() throws SubtitleDecoderException;

    void c(SubtitleInputBuffer inputBuffer) throws SubtitleDecoderException;

    SubtitleInputBuffer d() throws SubtitleDecoderException;

    void flush();

    void release();

    default String getName() { return getClass().getSimpleName(); }
}
