/** Stand-in: the media engine's SubtitleDecoderFactory; DEFAULT serves WebVTT, SubRip and TTML. */
package com.bitmovin.media3.exoplayer.text;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.extractor.text.SubtitleDecoder;
import com.bitmovin.media3.extractor.text.subrip.SubripDecoder;
import com.bitmovin.media3.extractor.text.ttml.TtmlDecoder;
import com.bitmovin.media3.extractor.text.webvtt.WebvttDecoder;

public interface SubtitleDecoderFactory {
    SubtitleDecoderFactory DEFAULT = new SubtitleDecoderFactory() {
        @Override
        public boolean supportsFormat(Format format) {
            String mimeType = format.U;
            return "text/vtt".equals(mimeType) || "application/x-subrip".equals(mimeType) || "application/ttml+xml".equals(mimeType);
        }

        @Override
        public SubtitleDecoder createDecoder(Format format) {
            String mimeType = format.U;
            if ("text/vtt".equals(mimeType)) {
                return new WebvttDecoder();
            }
            if ("application/x-subrip".equals(mimeType)) {
                return new SubripDecoder();
            }
            if ("application/ttml+xml".equals(mimeType)) {
                return new TtmlDecoder();
            }
            throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + mimeType);
        }
    };

    boolean supportsFormat(Format format);

    SubtitleDecoder createDecoder(Format format);
}
