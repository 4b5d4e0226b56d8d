package com.bitmovin.media3.decoder;

/** Stand-in: media engine class com.bitmovin.media3.decoder.DecoderInputBuffer (plain stand-in). */
public class DecoderInputBuffer {}
