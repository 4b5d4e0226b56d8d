package com.bitmovin.player.core.conversion;

import com.bitmovin.player.api.metadata.id3.BinaryFrame;
import com.bitmovin.player.api.metadata.id3.Id3Frame;
import com.bitmovin.player.api.metadata.id3.TextInformationFrame;

/** Turns the media engine's ID3 frames into the player API's frames with the same content. */
public final class MetadataConversion {
    private MetadataConversion() {
    }

    public static Id3Frame convert(com.bitmovin.media3.extractor.metadata.id3.Id3Frame frame) {
        if (frame instanceof com.bitmovin.media3.extractor.metadata.id3.TextInformationFrame) {
            com.bitmovin.media3.extractor.metadata.id3.TextInformationFrame text =
                    (com.bitmovin.media3.extractor.metadata.id3.TextInformationFrame) frame;
            return new TextInformationFrame(text.id, text.description, text.value);
        }
        if (frame instanceof com.bitmovin.media3.extractor.metadata.id3.BinaryFrame) {
            com.bitmovin.media3.extractor.metadata.id3.BinaryFrame binary =
                    (com.bitmovin.media3.extractor.metadata.id3.BinaryFrame) frame;
            return new BinaryFrame(binary.id, binary.data);
        }
        // The media engine stand-in decodes only text and binary frames.
        throw new IllegalArgumentException("Unsupported ID3 frame " + frame.id);
    }
}
