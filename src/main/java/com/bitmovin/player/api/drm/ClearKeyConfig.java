/*
 * Configures ClearKey DRM with keys taken from the given entries instead of a license server, so
 * the parent receives a null license URL and the ClearKey system id.
 */
package com.bitmovin.player.api.drm;

import java.util.Arrays;
import java.util.UUID;

/** ClearKey DRM with keys given in the config (entries, also named keys). */
public final class ClearKeyConfig extends DrmConfig {
    /** The ClearKey system id. */
    public static final UUID UUID = new UUID(0xE2719D58A985B3C9L, 0x781AB030AF78D30EL);

    public final ClearKeyConfigEntry[] entries;
    public final ClearKeyConfigEntry[] keys;

    public ClearKeyConfig(ClearKeyConfigEntry... entries) {
        super(null, UUID);
        this.entries = entries;
        // keys and entries refer to the same array.
        this.keys = entries;
    }

    public ClearKeyConfigEntry[] getEntries() {
        return entries;
    }

    @Override
    public boolean equals(Object o) {
        // super.equals first checks that o has exactly this class, so the cast cannot fail; the
        // entries are then compared element by element.
        return super.equals(o) && Arrays.equals(((ClearKeyConfig) o).entries, entries);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Arrays.hashCode(entries);
    }
}
