package com.bitmovin.media3.decoder.flac;

/** Stand-in: media engine class com.bitmovin.media3.decoder.flac.FlacExtractor (plain stand-in). */
public final class FlacExtractor {}
