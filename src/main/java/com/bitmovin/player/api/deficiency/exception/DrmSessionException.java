package com.bitmovin.player.api.deficiency.exception;

/** Thrown when a DRM session fails. */
public final class DrmSessionException extends RuntimeException {
    public DrmSessionException(String message) {
        super(message);
    }

    public DrmSessionException(Throwable cause) {
        super(cause);
    }
}
