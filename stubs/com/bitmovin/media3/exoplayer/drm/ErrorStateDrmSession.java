/** Stand-in: the media engine's ErrorStateDrmSession: a session that only reports its error. */
package com.bitmovin.media3.exoplayer.drm;

import java.util.UUID;

public final class ErrorStateDrmSession implements DrmSession {
    public final DrmSessionException error;

    public ErrorStateDrmSession(DrmSessionException error) {
        this.error = error;
    }

    @Override
    public int getState() {
        return STATE_ERROR;
    }

    @Override
    public DrmSessionException getError() {
        return error;
    }

    @Override
    public UUID getSchemeUuid() {
        return new UUID(0, 0);
    }

    @Override
    public byte[] getOfflineLicenseKeySetId() {
        return null;
    }

    @Override
    public void acquire(DrmSessionEventListener.EventDispatcher eventDispatcher) {
    }

    @Override
    public void h(DrmSessionEventListener.EventDispatcher eventDispatcher) {
    }
}
