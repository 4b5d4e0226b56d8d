package com.bitmovin.media3.extractor.mp3;

import com.bitmovin.media3.extractor.ExtractorInput;
import com.bitmovin.media3.extractor.ExtractorSniffing;
import com.bitmovin.media3.extractor.MpegAudioUtil;
import com.bitmovin.media3.extractor.metadata.id3.Id3Decoder;

import java.io.IOException;

/**
 * Stand-in: media engine class com.bitmovin.media3.extractor.mp3.Mp3Extractor (recognises MPEG audio: a valid frame
 * header, after an optional ID3 tag, followed by another). u = the ID3 frame filter it uses (comment and MLLT frames).
 */
public final class Mp3Extractor extends ExtractorSniffing {
    public static final Id3Decoder.FramePredicate u =
            (majorVersion, id0, id1, id2, id3) -> (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                    || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));

    public Mp3Extractor() {}

    public Mp3Extractor(int flags) {}

    @Override public boolean sniff(ExtractorInput input) throws IOException {
        skipId3(input);
        byte[] header = new byte[4];
        for (int attempt = 0; attempt < 4096; attempt++) {
            long start = input.getPeekPosition();
            if (!peekBytes(input, header)) return false;
            int data = ((header[0] & 0xFF) << 24) | ((header[1] & 0xFF) << 16) | ((header[2] & 0xFF) << 8) | (header[3] & 0xFF);
            int frameSize = MpegAudioUtil.getFrameSize(data);
            if (frameSize != -1) {
                input.advancePeekPosition(frameSize - 4, true);
                if (!peekBytes(input, header)) return false;
                int next = ((header[0] & 0xFF) << 24) | ((header[1] & 0xFF) << 16) | ((header[2] & 0xFF) << 8) | (header[3] & 0xFF);
                if (MpegAudioUtil.getFrameSize(next) != -1) return true;
            }
            input.resetPeekPosition();
            input.advancePeekPosition((int) (start - input.getPosition()) + 1, true);
        }
        return false;
    }
}
