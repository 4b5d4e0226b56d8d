/**
 * Stand-in: the media engine's OfflineLicenseHelper: opens a session of its DefaultDrmSessionManager in a mode
 * (b(mode, keySetId, format)) and returns the session's key set id. e = the format with empty DRM data (kept null
 * here: the calls that pass it also pass a key set id).
 */
package com.bitmovin.media3.exoplayer.drm;

import android.os.Looper;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;

public final class OfflineLicenseHelper {
    public static Format e;

    public final DefaultDrmSessionManager drmSessionManager;
    public final DrmSessionEventListener.EventDispatcher eventDispatcher;

    public OfflineLicenseHelper(DefaultDrmSessionManager drmSessionManager, DrmSessionEventListener.EventDispatcher eventDispatcher) {
        this.drmSessionManager = drmSessionManager;
        this.eventDispatcher = eventDispatcher;
    }

    /** Opens a session in mode with offlineLicenseKeySetId and returns its key set id. */
    public synchronized byte[] b(int mode, byte[] offlineLicenseKeySetId, Format format) {
        drmSessionManager.setPlayer(Looper.getMainLooper(), PlayerId.UNSET);
        drmSessionManager.prepare();
        try {
            drmSessionManager.setMode(mode, offlineLicenseKeySetId);
            DrmSession session = drmSessionManager.e(Looper.getMainLooper(), eventDispatcher, format, false);
            if (session == null) {
                return null;
            }
            DrmSession.DrmSessionException error = session.getError();
            byte[] keySetId = session.getOfflineLicenseKeySetId();
            session.h(eventDispatcher);
            if (error != null) {
                throw error;
            }
            return keySetId;
        } finally {
            drmSessionManager.release();
        }
    }

    public synchronized byte[] downloadLicense(Format format) {
        return b(DefaultDrmSessionManager.MODE_DOWNLOAD, null, format);
    }

    public synchronized void releaseLicense(byte[] offlineLicenseKeySetId) {
        b(DefaultDrmSessionManager.MODE_RELEASE, offlineLicenseKeySetId, e);
    }

    public void release() {
    }
}
