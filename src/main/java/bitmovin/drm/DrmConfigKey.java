/*
 * Immutable key made of a DRM scheme UUID, an optional license URL and a keep-alive flag. Equality
 * and hash code use all three fields, so equal configurations map to the same hash-map entry; the
 * UUID must be non-null, while the URL may be null.
 */
package bitmovin.drm;

import androidx.appcompat.app.f_2;

import java.util.UUID;

import app.text.StringBuilderFactory;

import app.bridge2.InteropUtils;

public final class DrmConfigKey {

    public final UUID uuid;
    public final String licenseUrl;
    public final boolean shouldKeepDrmSessionsAlive;

    public DrmConfigKey(UUID uuid, String licenseUrl, boolean shouldKeepDrmSessionsAlive) {
        super();
        InteropUtils.checkParameterNotNull(uuid, "uuid");
        this.uuid = uuid;
        this.licenseUrl = licenseUrl;
        this.shouldKeepDrmSessionsAlive = shouldKeepDrmSessionsAlive;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DrmConfigKey)) {
            return false;
        } else {
            DrmConfigKey key = (DrmConfigKey)other;
            // Both fields must match, with two null license URLs counting as equal.
            if (!InteropUtils.equalsNullable(this.uuid, key.uuid)) {
                return false;
            } else if (!InteropUtils.equalsNullable(this.licenseUrl, key.licenseUrl)) {
                return false;
            } else {
                return this.shouldKeepDrmSessionsAlive == key.shouldKeepDrmSessionsAlive;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.uuid.hashCode();
        String licenseUrl = this.licenseUrl;
        int licenseHash = 0;
        if (licenseUrl != null) {
            licenseHash = licenseUrl.hashCode();
        }
        // Hashing follows the usual 31-multiplier pattern, with a null URL contributing 0.
        // Example: a UUID hash of 1, a null URL and the flag true give (1*31+0)*31 + 1 = 962.
        licenseHash = (result * 31 + licenseHash) * 31;
        int keepAlive = this.shouldKeepDrmSessionsAlive ? 1 : 0;
        // The conditional still yields 1 for true and 0 for false.
        return licenseHash + (keepAlive != 0 ? 1 : keepAlive);
    }

    @Override
    public final String toString() {
        // The text starts with "DrmConfigKey(uuid=", followed by the field values and a closing
        // parenthesis.
        return f_2.b(StringBuilderFactory.create("DrmConfigKey(uuid=").append(this.uuid).append(", licenseUrl=").append(this.licenseUrl).append(", shouldKeepDrmSessionsAlive="), this.shouldKeepDrmSessionsAlive, ')');
    }
}
