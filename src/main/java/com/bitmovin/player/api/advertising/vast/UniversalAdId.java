/*
 * Holds a registry name and a creative's value in that registry as an immutable pair of possibly
 * null strings. Creative compares and hashes through this class's equals and hashCode, so both
 * methods must keep using the same two fields.
 */
package com.bitmovin.player.api.advertising.vast;

import java.util.Objects;

/** A creative's id in a registry (VAST UniversalAdId). */
public final class UniversalAdId {
    public final String idRegistry;
    public final String value;

    public UniversalAdId(String idRegistry, String value) {
        this.idRegistry = idRegistry;
        this.value = value;
    }

    public String getIdRegistry() {
        return idRegistry;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UniversalAdId)) return false;
        UniversalAdId x = (UniversalAdId) o;
        // Both fields must match, so the same value under another registry is a different id.
        return Objects.equals(idRegistry, x.idRegistry) && Objects.equals(value, x.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(idRegistry, value);
    }

    @Override
    public String toString() {
        return "UniversalAdId(" + "idRegistry=" + idRegistry + ", value=" + value + ")";
    }
}
