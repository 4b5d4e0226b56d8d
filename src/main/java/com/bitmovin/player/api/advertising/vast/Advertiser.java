/*
 * Holds an advertiser's id and name as an immutable pair of possibly null strings. equals compares
 * them field by field, and hashCode combines them with Objects.hash, so equal advertisers share a
 * hash code.
 */
package com.bitmovin.player.api.advertising.vast;

import java.util.Objects;

/** The advertiser of an ad (VAST Advertiser). */
public final class Advertiser {
    public final String id;
    public final String name;

    public Advertiser(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Advertiser)) return false;
        Advertiser x = (Advertiser) o;
        return Objects.equals(id, x.id) && Objects.equals(name, x.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

    @Override
    public String toString() {
        // Null fields print as the word null, e.g. Advertiser(id=null, name=x).
        return "Advertiser(" + "id=" + id + ", name=" + name + ")";
    }
}
