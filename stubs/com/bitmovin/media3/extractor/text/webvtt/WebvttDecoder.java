package com.bitmovin.media3.extractor.text.webvtt;

/** Stand-in: media engine class com.bitmovin.media3.extractor.text.webvtt.WebvttDecoder (plain stand-in). */
public final class WebvttDecoder extends com.bitmovin.media3.extractor.text.SimpleSubtitleDecoder {}
