package com.bitmovin.media3.extractor.text.subrip;

/** Stand-in: media engine class com.bitmovin.media3.extractor.text.subrip.SubripDecoder (plain stand-in). */
public class SubripDecoder extends com.bitmovin.media3.extractor.text.SimpleSubtitleDecoder {}
