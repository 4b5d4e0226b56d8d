/*
 * Value type for one audio quality: all four fields live in Quality, and equals and hashCode
 * compare id, label, bitrate and codec, so equal qualities match in sets and maps.
 */
package com.bitmovin.player.api.media.audio.quality;

import com.bitmovin.player.api.media.Quality;

import java.util.Objects;

/** A quality of an audio track. */
public final class AudioQuality extends Quality {
    public AudioQuality(String id, String label, int bitrate, String codec) {
        super(id, label, bitrate, codec);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioQuality)) return false;
        AudioQuality q = (AudioQuality) o;
        // bitrate is compared with == as an int, while the strings go through Objects.equals, so
        // two null labels count as equal.
        return Objects.equals(id, q.id) && Objects.equals(label, q.label) && bitrate == q.bitrate
                && Objects.equals(codec, q.codec);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, label, bitrate, codec);
    }

    @Override
    public String toString() {
        return "AudioQuality(id=" + id + ", label=" + label + ", bitrate=" + bitrate + ", codec=" + codec + ")";
    }
}
