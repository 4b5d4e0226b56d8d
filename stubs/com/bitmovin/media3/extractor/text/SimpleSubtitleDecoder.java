package com.bitmovin.media3.extractor.text;

/** Stand-in: media engine class com.bitmovin.media3.extractor.text.SimpleSubtitleDecoder (plain stand-in). */
public abstract class SimpleSubtitleDecoder implements SubtitleDecoder {}
