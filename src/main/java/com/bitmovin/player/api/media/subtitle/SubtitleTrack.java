/*
 * Value type for a subtitle track. It passes the common fields to Track with the kind fixed to
 * Text and adds the MIME type and the forced flag. Each of these is stored twice, as mimeType/Q
 * and isForced/R, with the same value. controller and isHidden stay mutable and are left out of
 * equals, hashCode and toString, so changing them does not change the track's identity in sets and
 * maps.
 */
package com.bitmovin.player.api.media.subtitle;

import com.bitmovin.player.api.media.MediaTrackRole;
import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.media.TrackType;

import java.util.List;
import java.util.Objects;

/** A subtitle track of a source. Short names on top of Track: Q mimeType, R isForced. */
public class SubtitleTrack extends Track {
    public final String mimeType;
    public final boolean isForced;
    public final String Q;
    public final boolean R;
    /** Controller of an externally rendered track; null for tracks the player renders. */
    public SubtitleTrackController controller;
    /** Hidden tracks are not offered in the list of available subtitles. */
    public boolean isHidden;

    public SubtitleTrack(String url, String mimeType, String label, String id, boolean isDefault, String language,
            boolean isForced, List<MediaTrackRole> roles) {
        super(url, TrackType.Text, label, id, isDefault, roles, language);
        this.mimeType = mimeType;
        this.isForced = isForced;
        // Q and R take the same arguments as mimeType and isForced and are final, so both names
        // always agree.
        this.Q = mimeType;
        this.R = isForced;
    }

    public SubtitleTrack(String url, String mimeType, String label, String id, boolean isDefault, String language,
            boolean isForced) {
        // This passes null roles to Track. equals compares roles with Objects.equals, so such a
        // track only equals another track whose roles are also null.
        this(url, mimeType, label, id, isDefault, language, isForced, null);
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isForced() {
        return isForced;
    }

    public SubtitleTrackController getController() {
        return controller;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubtitleTrack)) return false;
        SubtitleTrack t = (SubtitleTrack) o;
        return Objects.equals(url, t.url) && Objects.equals(mimeType, t.mimeType) && Objects.equals(label, t.label)
                && Objects.equals(id, t.id) && isDefault == t.isDefault && Objects.equals(language, t.language)
                && isForced == t.isForced && Objects.equals(roles, t.roles);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, mimeType, label, id, isDefault, language, isForced, roles);
    }

    @Override
    public String toString() {
        // roles are left out of this text even though equals compares them, so two unequal tracks
        // can print the same.
        return "SubtitleTrack(url=" + url + ", mimeType=" + mimeType + ", label=" + label + ", id=" + id
                + ", isDefault=" + isDefault + ", language=" + language + ", isForced=" + isForced + ")";
    }
}
