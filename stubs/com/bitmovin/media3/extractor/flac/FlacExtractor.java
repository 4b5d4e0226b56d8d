package com.bitmovin.media3.extractor.flac;

import com.bitmovin.media3.extractor.ExtractorInput;
import com.bitmovin.media3.extractor.ExtractorSniffing;

import java.io.IOException;

/** Stand-in: media engine class com.bitmovin.media3.extractor.flac.FlacExtractor (recognises a FLAC stream: "fLaC" after an optional ID3 tag). */
public final class FlacExtractor extends ExtractorSniffing {
    public FlacExtractor() {}

    public FlacExtractor(int flags) {}

    @Override public boolean sniff(ExtractorInput input) throws IOException {
        skipId3(input);
        byte[] marker = new byte[4];
        return peekBytes(input, marker) && marker[0] == 'f' && marker[1] == 'L' && marker[2] == 'a' && marker[3] == 'C';
    }
}
