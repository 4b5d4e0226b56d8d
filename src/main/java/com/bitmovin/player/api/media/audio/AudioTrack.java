/*
 * Value type for an audio track. The constructor passes its fields to Track with the kind fixed to
 * Audio. equals, hashCode and toString all use the same six fields (url, label, id, isDefault,
 * language, roles), so two tracks built from equal arguments are equal and hash alike.
 */
package com.bitmovin.player.api.media.audio;

import com.bitmovin.player.api.media.MediaTrackRole;
import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.media.TrackType;

import java.util.List;
import java.util.Objects;

/** An audio track of a source. */
public class AudioTrack extends Track {
    public AudioTrack(String url, String label, String id, boolean isDefault, String language,
            List<MediaTrackRole> roles) {
        // The kind is fixed to TrackType.Audio here. Note that super takes roles before language,
        // the reverse of this constructor's order.
        super(url, TrackType.Audio, label, id, isDefault, roles, language);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioTrack)) return false;
        AudioTrack t = (AudioTrack) o;
        return Objects.equals(url, t.url) && Objects.equals(label, t.label) && Objects.equals(id, t.id)
                && isDefault == t.isDefault && Objects.equals(language, t.language) && Objects.equals(roles, t.roles);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, label, id, isDefault, language, roles);
    }

    @Override
    public String toString() {
        return "AudioTrack(url=" + url + ", label=" + label + ", id=" + id + ", isDefault=" + isDefault
                + ", language=" + language + ", roles=" + roles + ")";
    }
}
