/**
 * Stand-in: the media engine's ExoMediaDrm: sessions, key requests and responses, key restore and status (the
 * device behind it is the stand-in mediadrm.DeviceMediaDrm), its Provider and request types.
 */
package com.bitmovin.media3.exoplayer.drm;

import java.util.UUID;

public interface ExoMediaDrm {
    int KEY_TYPE_STREAMING = 1;
    int KEY_TYPE_OFFLINE = 2;
    int KEY_TYPE_RELEASE = 3;

    void release();

    /** Opens a session; a MediaDrm without sessions (an unsupported scheme) refuses. */
    default byte[] openSession() {
        throw new IllegalStateException("this MediaDrm opens no sessions");
    }

    default void closeSession(byte[] sessionId) {
    }

    /** A key request for the key ids in initData (scope = session id, or the key set id for a release). */
    default KeyRequest getKeyRequest(byte[] scope, byte[] initData, int keyType, String licenseServerUrl) {
        throw new IllegalStateException("this MediaDrm makes no key requests");
    }

    /** Takes the licence answer; returns the key set id of an offline licence, else null. */
    default byte[] provideKeyResponse(byte[] scope, byte[] response) throws Exception {
        throw new IllegalStateException("this MediaDrm takes no key responses");
    }

    default void restoreKeys(byte[] sessionId, byte[] keySetId) {
        throw new IllegalStateException("this MediaDrm restores no keys");
    }

    default java.util.Map<String, String> queryKeyStatus(byte[] sessionId) {
        return java.util.Collections.emptyMap();
    }

    /** Builds an ExoMediaDrm for a scheme. */
    interface Provider {
        ExoMediaDrm acquireExoMediaDrm(UUID uuid);
    }

    /** A license request: opaque data and the server URL. */
    final class KeyRequest {
        public final byte[] data;
        public final String licenseServerUrl;
        public final int requestType;

        public KeyRequest(byte[] data, String licenseServerUrl, int requestType) {
            this.data = data;
            this.licenseServerUrl = licenseServerUrl;
            this.requestType = requestType;
        }

        public byte[] getData() {
            return data;
        }

        public String getLicenseServerUrl() {
            return licenseServerUrl;
        }
    }

    /** A provisioning request: opaque data and the server URL. */
    final class ProvisionRequest {
        public final byte[] data;
        public final String defaultUrl;

        public ProvisionRequest(byte[] data, String defaultUrl) {
            this.data = data;
            this.defaultUrl = defaultUrl;
        }

        public byte[] getData() {
            return data;
        }

        public String getDefaultUrl() {
            return defaultUrl;
        }
    }
}
