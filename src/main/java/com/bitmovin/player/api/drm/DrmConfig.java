package com.bitmovin.player.api.drm;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * DRM settings of a source: the DRM scheme (uuid), license URL and request headers, and the
 * session policy. Short name: J uuid.
 */
public abstract class DrmConfig {
    public final UUID uuid;
    public final String licenseUrl;
    public Map<String, String> httpHeaders;
    /** Whether DRM sessions stay open between sources that share this config. */
    public boolean shouldKeepDrmSessionsAlive;
    /** Whether licenses are renewed. */
    public boolean licenseRenewable;
    public final UUID J;

    protected DrmConfig(String licenseUrl, UUID uuid) {
        this.licenseUrl = licenseUrl;
        this.uuid = uuid;
        this.J = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public Map<String, String> getHttpHeaders() {
        return httpHeaders;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) return false;
        DrmConfig c = (DrmConfig) o;
        return Objects.equals(uuid, c.uuid) && Objects.equals(licenseUrl, c.licenseUrl)
                && Objects.equals(httpHeaders, c.httpHeaders) && shouldKeepDrmSessionsAlive == c.shouldKeepDrmSessionsAlive
                && licenseRenewable == c.licenseRenewable;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid, licenseUrl, httpHeaders, shouldKeepDrmSessionsAlive, licenseRenewable);
    }
}
