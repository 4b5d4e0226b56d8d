/*
 * Holds raw DRM data found in the media together with its kind, whose only value is a PSSH box.
 */
package com.bitmovin.player.api.drm;

import java.util.Arrays;

/** DRM data found in the media, e.g. a PSSH box. */
public final class DrmData {
    /** Kind of DRM data. */
    public enum Type {
        PsshBox
    }

    public final byte[] data;
    public final Type type;

    public DrmData(byte[] data, Type type) {
        this.data = data;
        this.type = type;
    }

    public byte[] getData() {
        return data;
    }

    public Type getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        // The arrays are compared by content, so two instances built from separate but identical
        // arrays are equal; hashCode likewise hashes the contents.
        return o instanceof DrmData && Arrays.equals(((DrmData) o).data, data) && ((DrmData) o).type == type;
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(data) + (type == null ? 0 : type.hashCode());
    }
}
