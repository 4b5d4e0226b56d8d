package com.bitmovin.media3.extractor;

/** Stand-in: media engine class com.bitmovin.media3.extractor.FlacStreamMetadata (plain stand-in). */
public final class FlacStreamMetadata {}
