package com.bitmovin.media3.extractor;

/** Stand-in: media engine class com.bitmovin.media3.extractor.MpegAudioUtil (plain stand-in). */
public final class MpegAudioUtil { public static final class Header {} }
