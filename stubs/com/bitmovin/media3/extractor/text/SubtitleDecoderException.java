package com.bitmovin.media3.extractor.text;

import com.bitmovin.media3.decoder.DecoderException;

/** Stand-in: media engine class com.bitmovin.media3.extractor.text.SubtitleDecoderException. */
public class SubtitleDecoderException extends DecoderException {
    public SubtitleDecoderException(String message) { super(message); }

    public SubtitleDecoderException(Throwable cause) { super(cause); }

    public SubtitleDecoderException(String message, Throwable cause) { super(message, cause); }
}
