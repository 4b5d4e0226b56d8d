/*
 * Serves as the base for media tracks: subclasses pass url, type, label, id, default flag, roles
 * and language to the protected constructor. That constructor also copies each value into a
 * short-named mirror field. No field is reassigned after construction, and getLanguage and getLang
 * return the same value.
 */
package com.bitmovin.player.api.media;

import java.util.Collections;
import java.util.List;

/**
 * A media track (audio, subtitle or thumbnail). Short names: J url, K type, L label, M id,
 * N isDefault, O roles, P language.
 */
public abstract class Track {
    public final String url;
    public final TrackType type;
    public final String label;
    public final String id;
    public final boolean isDefault;
    public final List<MediaTrackRole> roles;
    public final String language;
    public final String J;
    public final TrackType K;
    public final String L;
    public final String M;
    public final boolean N;
    public final List<MediaTrackRole> O;
    public final String P;

    protected Track(String url, TrackType type, String label, String id, boolean isDefault,
            List<MediaTrackRole> roles, String language) {
        this.url = url;
        this.type = type;
        this.label = label;
        this.id = id;
        this.isDefault = isDefault;
        // A null roles list becomes an empty list, so neither getRoles nor the mirror field O ever
        // returns null.
        this.roles = roles == null ? Collections.emptyList() : roles;
        this.language = language;
        this.J = url;
        this.K = type;
        this.L = label;
        // M and O read the fields that were just assigned rather than the parameters, so O
        // receives the list after the null replacement.
        this.M = this.id;
        this.N = isDefault;
        this.O = this.roles;
        this.P = language;
    }

    public String getUrl() {
        return url;
    }

    public TrackType getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getId() {
        return id;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public List<MediaTrackRole> getRoles() {
        return roles;
    }

    public String getLanguage() {
        return language;
    }

    public String getLang() {
        return language;
    }
}
