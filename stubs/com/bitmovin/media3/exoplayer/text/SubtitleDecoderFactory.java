/** Stand-in: the media engine's SubtitleDecoderFactory; DEFAULT serves WebVTT, MP4-embedded WebVTT and CEA-708 (the app's factory decodes SubRip and TTML). */
package com.bitmovin.media3.exoplayer.text;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.extractor.text.SubtitleDecoder;
import com.bitmovin.media3.extractor.text.cea.Cea708Decoder;
import com.bitmovin.media3.extractor.text.webvtt.Mp4WebvttDecoder;
import com.bitmovin.media3.extractor.text.webvtt.WebvttDecoder;

public interface SubtitleDecoderFactory {
    SubtitleDecoderFactory DEFAULT = new SubtitleDecoderFactory() {
        @Override
        public boolean supportsFormat(Format format) {
            String mimeType = format.U;
            // Only these three types are accepted; media3's default also takes SubRip, TTML, SSA,
            // CEA-608 and more, which this stub rejects.
            return "text/vtt".equals(mimeType) || "application/x-mp4-vtt".equals(mimeType) || "application/cea-708".equals(mimeType);
        }

        @Override
        public SubtitleDecoder createDecoder(Format format) {
            String mimeType = format.U;
            if ("text/vtt".equals(mimeType)) {
                return new WebvttDecoder();
            }
            if ("application/x-mp4-vtt".equals(mimeType)) {
                return new Mp4WebvttDecoder();
            }
            if ("application/cea-708".equals(mimeType)) {
                return new Cea708Decoder();
            }
            throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + mimeType);
        }
    };

    boolean supportsFormat(Format format);

    SubtitleDecoder createDecoder(Format format);
}
