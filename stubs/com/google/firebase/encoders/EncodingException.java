package com.google.firebase.encoders;

/** Stand-in: Firebase encoders' failure to encode a value. */
public final class EncodingException extends Exception {
    public EncodingException(String message) {
        super(message);
    }
}
