package com.bitmovin.media3.extractor.text.ttml;

/** Stand-in: media engine class com.bitmovin.media3.extractor.text.ttml.TtmlDecoder (plain stand-in). */
public class TtmlDecoder extends com.bitmovin.media3.extractor.text.SimpleSubtitleDecoder {}
