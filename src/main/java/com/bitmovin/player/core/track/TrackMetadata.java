/*
 * Holds a period's selected audio track, its quality and whether that quality was picked
 * automatically, as an immutable value compared by all three fields.
 */
package com.bitmovin.player.core.track;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;

import java.util.Objects;

/**
 * The selected audio track of a period, its quality (null while none is chosen) and whether the
 * quality was picked automatically (SourceState.selectedAudio).
 */
public final class TrackMetadata {
    public final AudioTrack track;
    public final AudioQuality quality;
    public final boolean isQualityAutoSelected;

    public TrackMetadata(AudioTrack track, AudioQuality quality, boolean isQualityAutoSelected) {
        this.track = track;
        this.quality = quality;
        this.isQualityAutoSelected = isQualityAutoSelected;
    }

    @Override
    public boolean equals(Object other) {
        // Also rejects null; because the class is final, equality stays symmetric.
        if (!(other instanceof TrackMetadata)) {
            return false;
        }
        TrackMetadata that = (TrackMetadata) other;
        // Objects.equals lets a null track or quality match null; two selections with the same
        // track and a null quality still differ when only one was auto-selected.
        return Objects.equals(track, that.track) && Objects.equals(quality, that.quality) && isQualityAutoSelected == that.isQualityAutoSelected;
    }

    @Override
    public int hashCode() {
        return Objects.hash(track, quality, isQualityAutoSelected);
    }

    @Override
    public String toString() {
        return "TrackMetadata(track=" + track + ", quality=" + quality + ", isQualityAutoSelected=" + isQualityAutoSelected + ')';
    }
}
