package com.bitmovin.player.api.deficiency.exception;

/** Thrown when the requested DRM scheme is not supported. */
public final class UnsupportedDrmException extends RuntimeException {
    /** Reason of the failure, the media3 UnsupportedDrmException reason when known (-1 otherwise). */
    public final int reason;

    public UnsupportedDrmException(int reason) {
        super("Unsupported DRM scheme (reason " + reason + ")");
        this.reason = reason;
    }

    public UnsupportedDrmException(String message) {
        super(message);
        this.reason = -1;
    }

    public UnsupportedDrmException(Throwable cause) {
        super(cause);
        this.reason = -1;
    }
}
