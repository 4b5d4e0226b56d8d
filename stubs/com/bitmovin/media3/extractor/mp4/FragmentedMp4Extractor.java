package com.bitmovin.media3.extractor.mp4;

import com.bitmovin.media3.extractor.ExtractorInput;
import com.bitmovin.media3.extractor.ExtractorSniffing;

import java.io.IOException;

/** Stand-in: media engine class com.bitmovin.media3.extractor.mp4.FragmentedMp4Extractor (recognises an MP4 stream with movie fragments). */
public class FragmentedMp4Extractor extends ExtractorSniffing {
    public FragmentedMp4Extractor() {}

    public FragmentedMp4Extractor(int flags) {}

    @Override public boolean sniff(ExtractorInput input) throws IOException {
        byte[] header = new byte[8];
        long searched = 0;
        boolean sawFtyp = false;
        while (searched < 4096 && peekBytes(input, header)) {
            long size = ((header[0] & 0xFFL) << 24) | ((header[1] & 0xFFL) << 16) | ((header[2] & 0xFFL) << 8) | (header[3] & 0xFFL);
            String type = new String(header, 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
            if ("moof".equals(type) || "mvex".equals(type)) return sawFtyp;
            // Unlike media3, the ftyp brands go unchecked, and 64-bit or to-end box sizes make the
            // sniff fail.
            if ("ftyp".equals(type)) sawFtyp = true;
            if ("moov".equals(type)) {
                searched += 8;
                continue;
            }
            if (size < 8 || searched + size > 4096) return false;
            input.advancePeekPosition((int) size - 8, true);
            searched += size;
        }
        return false;
    }
}
