package com.bitmovin.media3.extractor.flac;

/** Stand-in: media engine class com.bitmovin.media3.extractor.flac.FlacExtractor (plain stand-in). */
public final class FlacExtractor implements com.bitmovin.media3.extractor.Extractor {}
