/*
 * Holds a creative's id, its ad id and an optional UniversalAdId as an immutable value. Equality
 * and hashing cover all three fields and rely on UniversalAdId's own equals and hashCode for the
 * nested id. A null universalAdId equals only another null one.
 */
package com.bitmovin.player.api.advertising.vast;

import java.util.Objects;

/** The creative of an ad (VAST Creative). */
public final class Creative {
    public final String id;
    public final String adId;
    public final UniversalAdId universalAdId;

    public Creative(String id, String adId, UniversalAdId universalAdId) {
        this.id = id;
        this.adId = adId;
        this.universalAdId = universalAdId;
    }

    public String getId() {
        return id;
    }

    public String getAdId() {
        return adId;
    }

    public UniversalAdId getUniversalAdId() {
        return universalAdId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Creative)) return false;
        Creative x = (Creative) o;
        return Objects.equals(id, x.id) && Objects.equals(adId, x.adId) && Objects.equals(universalAdId, x.universalAdId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, adId, universalAdId);
    }

    @Override
    public String toString() {
        // The nested id prints through its own toString, e.g.
        // universalAdId=UniversalAdId(idRegistry=..., value=...).
        return "Creative(" + "id=" + id + ", adId=" + adId + ", universalAdId=" + universalAdId + ")";
    }
}
