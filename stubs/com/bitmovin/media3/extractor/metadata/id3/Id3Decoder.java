package com.bitmovin.media3.extractor.metadata.id3;

/** Stand-in: media engine class com.bitmovin.media3.extractor.metadata.id3.Id3Decoder (plain stand-in). */
public final class Id3Decoder implements com.bitmovin.media3.extractor.metadata.MetadataDecoder { public interface FramePredicate {} }
