package com.bitmovin.media3.extractor;

/** Stand-in: media engine class com.bitmovin.media3.extractor.DummyTrackOutput (plain stand-in). */
public final class DummyTrackOutput {}
