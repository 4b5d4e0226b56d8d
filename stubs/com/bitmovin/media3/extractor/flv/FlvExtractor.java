package com.bitmovin.media3.extractor.flv;

import com.bitmovin.media3.common.util.ParsableByteArray;
import com.bitmovin.media3.extractor.ExtractorInput;
import com.bitmovin.media3.extractor.ExtractorSniffing;
import com.bitmovin.media3.extractor.PositionHolder;
import com.bitmovin.media3.extractor.SeekMap;

import java.io.IOException;

import app.flv.MetadataTagPayloadReader;

/**
 * Stand-in: media engine class com.bitmovin.media3.extractor.flv.FlvExtractor (recognises an FLV file by its "FLV"
 * signature). Reading walks the tags: a script tag goes to the app's MetadataTagPayloadReader, whose onMetaData
 * duration is the duration of the (unseekable) seek map given after it, or at the first audio or video tag; audio
 * and video tags are skipped, nothing is decoded.
 */
public final class FlvExtractor extends ExtractorSniffing {
    private final byte[] tagHeader = new byte[11];
    private final MetadataTagPayloadReader metadataReader = new MetadataTagPayloadReader();
    private boolean headerRead;
    private boolean seekMapOutput;

    @Override public boolean sniff(ExtractorInput input) throws IOException {
        byte[] signature = new byte[3];
        return peekBytes(input, signature) && signature[0] == 'F' && signature[1] == 'L' && signature[2] == 'V';
    }

    @Override public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        if (!headerRead) {
            // The file header (its size at offset 5), then the first previous-tag size.
            byte[] header = new byte[9];
            input.readFully(header, 0, 9);
            int dataOffset = ((header[5] & 0xFF) << 24) | ((header[6] & 0xFF) << 16) | ((header[7] & 0xFF) << 8) | (header[8] & 0xFF);
            input.skipFully(dataOffset - 9 + 4);
            headerRead = true;
            return RESULT_CONTINUE;
        }
        if (!input.readFully(tagHeader, 0, 11, true)) {
            outputSeekMap();
            return RESULT_END_OF_INPUT;
        }
        int type = tagHeader[0] & 0x1F;
        int dataSize = ((tagHeader[1] & 0xFF) << 16) | ((tagHeader[2] & 0xFF) << 8) | (tagHeader[3] & 0xFF);
        long timestampUs = 1000L * (((tagHeader[7] & 0xFFL) << 24) | ((tagHeader[4] & 0xFF) << 16) | ((tagHeader[5] & 0xFF) << 8)
                | (tagHeader[6] & 0xFF));
        if (type == 18 && !seekMapOutput) {
            byte[] data = new byte[dataSize];
            input.readFully(data, 0, dataSize);
            try {
                metadataReader.consume(new ParsableByteArray(data), timestampUs);
            } catch (Exception e) {
                throw new IOException("Unreadable FLV script tag", e);
            }
            outputSeekMap();
        } else {
            input.skipFully(dataSize);
            if (type == 8 || type == 9) {
                outputSeekMap();
            }
        }
        input.skipFully(4);
        return RESULT_CONTINUE;
    }

    private void outputSeekMap() {
        if (!seekMapOutput) {
            seekMapOutput = true;
            output.seekMap(new SeekMap.Unseekable(metadataReader.durationUs));
        }
    }

    @Override public void seek(long position, long timeUs) {
        headerRead = position != 0;
    }
}
