package com.bitmovin.media3.extractor;

/** Stand-in: media engine class com.bitmovin.media3.extractor.ExtractorInput (plain stand-in). */
public interface ExtractorInput {}
