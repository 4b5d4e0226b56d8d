package com.bitmovin.media3.extractor.ts;

/** Stand-in: media engine class com.bitmovin.media3.extractor.ts.Ac3Extractor (plain stand-in). */
public final class Ac3Extractor implements com.bitmovin.media3.extractor.Extractor {}
