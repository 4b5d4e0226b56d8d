package com.bitmovin.media3.extractor.metadata.id3;

/** Stand-in: media engine class com.bitmovin.media3.extractor.metadata.id3.Id3Frame (plain stand-in). */
public abstract class Id3Frame implements com.bitmovin.media3.common.Metadata.Entry {}
