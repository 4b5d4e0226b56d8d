/** Stand-in: the media engine's MetadataDecoderFactory; DEFAULT serves ID3. */
package com.bitmovin.media3.exoplayer.metadata;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.extractor.metadata.MetadataDecoder;
import com.bitmovin.media3.extractor.metadata.id3.Id3Decoder;

public interface MetadataDecoderFactory {
    MetadataDecoderFactory DEFAULT = new MetadataDecoderFactory() {
        @Override
        public boolean supportsFormat(Format format) {
            // Only ID3 here; Media3's default also serves emsg, SCTE-35, ICY and AIT.
            return "application/id3".equals(format.U);
        }

        @Override
        public MetadataDecoder createDecoder(Format format) {
            if ("application/id3".equals(format.U)) {
                return new Id3Decoder();
            }
            throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + format.U);
        }
    };

    boolean supportsFormat(Format format);

    MetadataDecoder createDecoder(Format format);
}
