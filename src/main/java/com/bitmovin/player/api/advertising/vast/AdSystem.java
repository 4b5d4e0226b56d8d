/*
 * Holds the name and version of the ad server that returned an ad as an immutable value. Two
 * instances are equal when both strings match, nulls included, and hashCode uses the same two
 * fields so equal values hash alike.
 */
package com.bitmovin.player.api.advertising.vast;

import java.util.Objects;

/** The ad server that returned an ad (VAST AdSystem). */
public final class AdSystem {
    public final String name;
    public final String version;

    public AdSystem(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        // Null fails instanceof, giving false.
        if (!(o instanceof AdSystem)) return false;
        AdSystem x = (AdSystem) o;
        return Objects.equals(name, x.name) && Objects.equals(version, x.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version);
    }

    @Override
    public String toString() {
        return "AdSystem(" + "name=" + name + ", version=" + version + ")";
    }
}
