/*
 * Holds the two credential flags of the Cast source options as an immutable value. equals,
 * hashCode and toString use both flags and nothing else, so two instances with the same flags are
 * interchangeable.
 */
package com.bitmovin.player.casting.data.caf;

import java.util.Objects;

/**
 * Source options sent to the Cast receiver in the custom data: whether segment requests and
 * manifest requests are sent with credentials. Written by CafSourceOptionsSerializer.
 */
public final class CafSourceOptions {
    public final boolean withCredentials;
    public final boolean manifestWithCredentials;

    /**
     * Both arguments are plain booleans, so swapping them still compiles. withCredentials comes
     * first.
     */
    public CafSourceOptions(boolean withCredentials, boolean manifestWithCredentials) {
        this.withCredentials = withCredentials;
        this.manifestWithCredentials = manifestWithCredentials;
    }

    public boolean getWithCredentials() {
        return withCredentials;
    }

    public boolean getManifestWithCredentials() {
        return manifestWithCredentials;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CafSourceOptions)) return false;
        CafSourceOptions other = (CafSourceOptions) o;
        // Compares both flags. hashCode is built from the same two, so equal options always hash
        // alike.
        return withCredentials == other.withCredentials && manifestWithCredentials == other.manifestWithCredentials;
    }

    @Override
    public int hashCode() {
        return Objects.hash(withCredentials, manifestWithCredentials);
    }

    @Override
    public String toString() {
        return "CafSourceOptions(withCredentials=" + withCredentials + ", manifestWithCredentials="
                + manifestWithCredentials + ")";
    }
}
