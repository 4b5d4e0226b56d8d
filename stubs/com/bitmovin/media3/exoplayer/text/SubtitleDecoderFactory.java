/** Stand-in: the media engine's SubtitleDecoderFactory; DEFAULT serves WebVTT (the app's factory decodes SubRip and TTML). */
package com.bitmovin.media3.exoplayer.text;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.extractor.text.SubtitleDecoder;
import com.bitmovin.media3.extractor.text.webvtt.WebvttDecoder;

public interface SubtitleDecoderFactory {
    SubtitleDecoderFactory DEFAULT = new SubtitleDecoderFactory() {
        @Override
        public boolean supportsFormat(Format format) {
            String mimeType = format.U;
            return "text/vtt".equals(mimeType);
        }

        @Override
        public SubtitleDecoder createDecoder(Format format) {
            String mimeType = format.U;
            if ("text/vtt".equals(mimeType)) {
                return new WebvttDecoder();
            }
            throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + mimeType);
        }
    };

    boolean supportsFormat(Format format);

    SubtitleDecoder createDecoder(Format format);
}
