package com.bitmovin.media3.extractor.text;

/** Stand-in: media engine class com.bitmovin.media3.extractor.text.Subtitle (plain stand-in). */
public interface Subtitle {}
