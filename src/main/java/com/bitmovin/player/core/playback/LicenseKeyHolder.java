package com.bitmovin.player.core.playback;

import java.util.Objects;

/**
 * Wraps a licence key. Two holders are equal when their keys are equal.
 */
public final class LicenseKeyHolder {
    public final String key;

    public LicenseKeyHolder(String key) {
        this.key = key;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LicenseKeyHolder)) {
            return false;
        }
        if (!Objects.equals(this.key, ((LicenseKeyHolder) other).key)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Requires a non-null key, although equals also accepts null.
        return this.key.hashCode();
    }

    public String toString() {
        return "LicenseKeyHolder(key=" + this.key + ')';
    }
}
