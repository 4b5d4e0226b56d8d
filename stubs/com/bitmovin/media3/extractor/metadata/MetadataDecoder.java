package com.bitmovin.media3.extractor.metadata;

/** Stand-in: media engine class com.bitmovin.media3.extractor.metadata.MetadataDecoder (plain stand-in). */
public interface MetadataDecoder {}
