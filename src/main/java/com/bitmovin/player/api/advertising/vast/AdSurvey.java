/*
 * Holds an ad survey's URI and type as an immutable value. Equality, hashing and the text form all
 * use both fields, and either field may be null because Objects.equals and Objects.hash accept
 * nulls.
 */
package com.bitmovin.player.api.advertising.vast;

import java.util.Objects;

/** A survey attached to an ad (VAST Survey). */
public final class AdSurvey {
    public final String uri;
    public final String type;

    public AdSurvey(String uri, String type) {
        this.uri = uri;
        this.type = type;
    }

    public String getUri() {
        return uri;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails the instanceof test, so equals returns false instead of throwing.
        if (!(o instanceof AdSurvey)) return false;
        AdSurvey x = (AdSurvey) o;
        return Objects.equals(uri, x.uri) && Objects.equals(type, x.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uri, type);
    }

    @Override
    public String toString() {
        return "AdSurvey(" + "uri=" + uri + ", type=" + type + ")";
    }
}
