package com.bitmovin.player.core.tracks;

import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.core.track.TrackMetadata;

/**
 * Readings of a period's selected audio state (SourceState.selectedAudio).
 */
public final class TrackMetadataKt {
    private TrackMetadataKt() {
    }

    /** The audio quality playing for the selection: its chosen quality, null while none is. */
    public static AudioQuality toAudioQuality(TrackMetadata metadata) {
        return metadata.quality;
    }
}
