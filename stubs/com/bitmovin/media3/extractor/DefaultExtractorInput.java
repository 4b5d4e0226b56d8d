package com.bitmovin.media3.extractor;

/** Stand-in: media engine class com.bitmovin.media3.extractor.DefaultExtractorInput (plain stand-in). */
public final class DefaultExtractorInput implements ExtractorInput {}
