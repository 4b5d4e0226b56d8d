package com.bitmovin.player.api.deficiency.exception;

/** Thrown when an operation is not allowed in the current state. */
public final class IllegalOperationException extends RuntimeException {
    public IllegalOperationException(String message) {
        super(message);
    }
}
