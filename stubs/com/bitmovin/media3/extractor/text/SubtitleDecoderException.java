package com.bitmovin.media3.extractor.text;

/** Stand-in: media engine class com.bitmovin.media3.extractor.text.SubtitleDecoderException (plain stand-in). */
public class SubtitleDecoderException extends Exception {}
