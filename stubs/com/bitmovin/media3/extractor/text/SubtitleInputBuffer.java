package com.bitmovin.media3.extractor.text;

/** Stand-in: media engine class com.bitmovin.media3.extractor.text.SubtitleInputBuffer (plain stand-in). */
public class SubtitleInputBuffer extends com.bitmovin.media3.decoder.DecoderInputBuffer {}
