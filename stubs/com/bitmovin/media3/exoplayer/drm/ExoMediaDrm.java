/** Stand-in: the media engine's ExoMediaDrm (only its Provider and request types are used by the project). */
package com.bitmovin.media3.exoplayer.drm;

import java.util.UUID;

public interface ExoMediaDrm {
    void release();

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
