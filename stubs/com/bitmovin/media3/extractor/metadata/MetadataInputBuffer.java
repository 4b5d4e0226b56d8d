package com.bitmovin.media3.extractor.metadata;

/** Stand-in: media engine class com.bitmovin.media3.extractor.metadata.MetadataInputBuffer (plain stand-in). */
public final class MetadataInputBuffer extends com.bitmovin.media3.decoder.DecoderInputBuffer {}
