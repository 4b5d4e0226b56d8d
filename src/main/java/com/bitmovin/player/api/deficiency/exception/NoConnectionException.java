package com.bitmovin.player.api.deficiency.exception;

/** Thrown when a network connection is needed but none is available. */
public final class NoConnectionException extends RuntimeException {
    public NoConnectionException(String message) {
        super(message);
    }
}
