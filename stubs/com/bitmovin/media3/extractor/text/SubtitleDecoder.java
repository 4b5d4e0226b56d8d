package com.bitmovin.media3.extractor.text;

/** Stand-in: media engine class com.bitmovin.media3.extractor.text.SubtitleDecoder (plain stand-in). */
public interface SubtitleDecoder {}
