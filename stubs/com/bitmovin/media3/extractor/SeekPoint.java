package com.bitmovin.media3.extractor;

/** Stand-in: media engine class com.bitmovin.media3.extractor.SeekPoint (plain stand-in). */
public final class SeekPoint {}
