/*
 * Immutable value that pairs an int level with a mute flag. Equality, hashing and text output all
 * use both fields.
 */
package com.bitmovin.player.core.connection;

import java.util.Objects;

public final class Volume {
    public final int value;
    public final boolean isMuted;

    public Volume(int value, boolean isMuted) {
        this.value = value;
        this.isMuted = isMuted;
    }

    /**
     * Bit 1 of mask replaces the passed value with the source's value, and bit 2 does the same for
     * the mute flag, so mask 3 gives an equal copy. A null volume throws NullPointerException,
     * from the field read when a bit is set, otherwise from requireNonNull.
     */
    public static Volume copy$default(Volume volume, int value, boolean isMuted, int mask) {
        if ((mask & 1) != 0) {
            value = volume.value;
        }
        if ((mask & 2) != 0) {
            isMuted = volume.isMuted;
        }
        Objects.requireNonNull(volume);
        return new Volume(value, isMuted);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Volume)) {
            return false;
        }
        Volume volume = (Volume) obj;
        if (this.value != volume.value) {
            return false;
        }
        return this.isMuted == volume.isMuted;
    }

    public int hashCode() {
        // The hash is value times 31 plus 1 when muted, so value 5 muted gives 156. A large value
        // overflows and wraps silently.
        int hash = this.value * 31;
        int muted = this.isMuted ? 1 : 0;
        return hash + muted;
    }

    public String toString() {
        return "Volume(value=" + this.value + ", isMuted=" + this.isMuted + ')';
    }
}
