package com.bitmovin.media3.extractor.ts;

import com.bitmovin.media3.extractor.ExtractorInput;
import com.bitmovin.media3.extractor.ExtractorSniffing;

import java.io.IOException;

/** Stand-in: media engine class com.bitmovin.media3.extractor.ts.Ac3Extractor (recognises an (E-)AC-3 stream by its 0x0B77 sync word). */
public final class Ac3Extractor extends ExtractorSniffing {
    public Ac3Extractor() {}

    @Override public boolean sniff(ExtractorInput input) throws IOException {
        skipId3(input);
        byte[] sync = new byte[2];
        for (int i = 0; i < 8192; i++) {
            if (!peekBytes(input, sync)) return false;
            // Returns true at one sync word; Media3 needs several valid frames in a row.
            if ((sync[0] & 0xFF) == 0x0B && (sync[1] & 0xFF) == 0x77) return true;
            input.resetPeekPosition();
            input.advancePeekPosition(i + 1, true);
        }
        return false;
    }
}
