package com.bitmovin.media3.extractor;

/** Stand-in: media engine class com.bitmovin.media3.extractor.FlacFrameReader (plain stand-in). */
public final class FlacFrameReader { public static final class SampleNumberHolder {} }
