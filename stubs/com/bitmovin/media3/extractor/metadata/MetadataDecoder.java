package com.bitmovin.media3.extractor.metadata;

import com.bitmovin.media3.common.Metadata;

/** Stand-in: media engine interface com.bitmovin.media3.extractor.metadata.MetadataDecoder (turns a metadata sample into Metadata, or null). */
public interface MetadataDecoder {
    Metadata decode(MetadataInputBuffer inputBuffer);
}
