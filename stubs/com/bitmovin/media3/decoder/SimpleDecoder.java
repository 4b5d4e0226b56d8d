package com.bitmovin.media3.decoder;

/** Stand-in: media engine class com.bitmovin.media3.decoder.SimpleDecoder (plain stand-in). */
public abstract class SimpleDecoder {}
