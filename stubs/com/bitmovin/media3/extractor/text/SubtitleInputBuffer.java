package com.bitmovin.media3.extractor.text;

import com.bitmovin.media3.decoder.DecoderInputBuffer;

/** Stand-in: media engine class com.bitmovin.media3.extractor.text.SubtitleInputBuffer (subtitle sample bytes). */
public class SubtitleInputBuffer extends DecoderInputBuffer {
    public long subsampleOffsetUs;

    public SubtitleInputBuffer() { super(BUFFER_REPLACEMENT_MODE_NORMAL); }
}
