package com.bitmovin.media3.decoder;

/** Stand-in: media engine class com.bitmovin.media3.decoder.DecoderOutputBuffer (plain stand-in). */
public abstract class DecoderOutputBuffer { public interface Owner<S> {} }
