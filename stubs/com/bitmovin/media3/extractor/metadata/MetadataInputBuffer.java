package com.bitmovin.media3.extractor.metadata;

import com.bitmovin.media3.decoder.DecoderInputBuffer;

/** Stand-in: media engine class com.bitmovin.media3.extractor.metadata.MetadataInputBuffer (a metadata sample; N = timeUs). */
public final class MetadataInputBuffer extends DecoderInputBuffer {
    public long subsampleOffsetUs;

    public MetadataInputBuffer() { super(BUFFER_REPLACEMENT_MODE_NORMAL); }
}
