package com.bitmovin.media3.extractor.mp3;

import com.bitmovin.media3.extractor.ExtractorInput;
import com.bitmovin.media3.extractor.ExtractorSniffing;
import com.bitmovin.media3.extractor.MpegAudioUtil;

import java.io.IOException;

/**
 * Stand-in: media engine class com.bitmovin.media3.extractor.mp3.Mp3Extractor (recognises MPEG audio: a valid frame
 * header, after an optional ID3 tag, followed by another). u = the ID3 frame filter it uses (comment and MLLT
 * frames), which the app holds in its merged class app.bridge.AudioAttributesCreator.
 */
public final class Mp3Extractor extends ExtractorSniffing {
    public static final app.bridge.AudioAttributesCreator u = app.bridge.AudioAttributesCreator.INSTANCE;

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
