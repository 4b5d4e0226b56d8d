package com.bitmovin.player.api.drm;

import java.util.Objects;

/** A ClearKey key (hex) with its key id (hex, may be null). Short names: J key, K kid. */
public final class ClearKeyConfigEntry {
    public final String key;
    public final String kid;
    public final String J;
    public final String K;

    public ClearKeyConfigEntry(String key, String kid) {
        this.key = key;
        this.kid = kid;
        this.J = key;
        this.K = kid;
    }

    public ClearKeyConfigEntry(String key) {
        this(key, null);
    }

    public String getKey() {
        return key;
    }

    public String getKid() {
        return kid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClearKeyConfigEntry && Objects.equals(((ClearKeyConfigEntry) o).key, key)
                && Objects.equals(((ClearKeyConfigEntry) o).kid, kid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, kid);
    }
}
