package com.bitmovin.media3.extractor.text;

/** Stand-in: media engine class com.bitmovin.media3.extractor.text.SubtitleOutputBuffer (plain stand-in). */
public abstract class SubtitleOutputBuffer extends com.bitmovin.media3.decoder.DecoderOutputBuffer implements Subtitle {}
