/** Stand-in: the media engine's DrmSession (h = release(eventDispatcher)); reference counted. */
package com.bitmovin.media3.exoplayer.drm;

import java.util.UUID;

public interface DrmSession {
    int STATE_RELEASED = 0;
    int STATE_ERROR = 1;
    int STATE_OPENING = 2;
    int STATE_OPENED = 3;
    int STATE_OPENED_WITH_KEYS = 4;

    int getState();

    DrmSessionException getError();

    UUID getSchemeUuid();

    byte[] getOfflineLicenseKeySetId();

    void acquire(DrmSessionEventListener.EventDispatcher eventDispatcher);

    /** release(eventDispatcher). */
    void h(DrmSessionEventListener.EventDispatcher eventDispatcher);

    /** A DRM failure with the platform error code (unchecked here: the project's callers do not declare it). */
    class DrmSessionException extends RuntimeException {
        public final int errorCode;

        public DrmSessionException(Throwable cause, int errorCode) {
            super(cause);
            this.errorCode = errorCode;
        }
    }
}
