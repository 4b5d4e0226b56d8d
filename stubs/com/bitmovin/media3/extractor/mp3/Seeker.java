package com.bitmovin.media3.extractor.mp3;

/** Stand-in: media engine class com.bitmovin.media3.extractor.mp3.Seeker (plain stand-in). */
public interface Seeker extends com.bitmovin.media3.extractor.SeekMap {}
