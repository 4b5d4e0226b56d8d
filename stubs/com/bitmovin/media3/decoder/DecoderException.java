package com.bitmovin.media3.decoder;

/** Stand-in: media engine class com.bitmovin.media3.decoder.DecoderException. */
public class DecoderException extends Exception {
    public DecoderException(String message) { super(message); }

    public DecoderException(Throwable cause) { super(cause); }

    public DecoderException(String message, Throwable cause) { super(message, cause); }
}
