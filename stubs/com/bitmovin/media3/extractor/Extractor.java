package com.bitmovin.media3.extractor;

/** Stand-in: media engine class com.bitmovin.media3.extractor.Extractor (plain stand-in). */
public interface Extractor {}
