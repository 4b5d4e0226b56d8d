/*
 * Value type wrapping one optional replacement content duration; equality, hashing and the text
 * form all derive from that single field.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdConfig;

import java.util.Objects;

public final class DefaultAdConfig implements AdConfig {
    public final Double replaceContentDuration;

    public DefaultAdConfig(Double replaceContentDuration) {
        this.replaceContentDuration = replaceContentDuration;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DefaultAdConfig(replaceContentDuration=").append(this.replaceContentDuration).append(')').toString();
    }

    @Override
    public final Double getReplaceContentDuration() {
        return this.replaceContentDuration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultAdConfig)) {
            return false;
        }
        DefaultAdConfig defaultAdConfig = (DefaultAdConfig) obj;
        // Objects.equals makes two configs with a null duration equal, and a null never equals a
        // set value.
        if (!Objects.equals(this.replaceContentDuration, defaultAdConfig.replaceContentDuration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Double d = this.replaceContentDuration;
        // A null duration hashes to 0, which keeps hashing consistent with equals treating two
        // nulls as equal.
        if (d == null) {
            return 0;
        }
        return d.hashCode();
    }
}
