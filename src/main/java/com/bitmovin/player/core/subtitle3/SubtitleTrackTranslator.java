/*
 * Contract for turning a list of engine track groups into TranslatedSubtitleTracks.
 */
package com.bitmovin.player.core.subtitle3;

import androidx.annotation.NonNull;

import com.bitmovin.media3.common.Tracks;

import java.util.List;

public interface SubtitleTrackTranslator {

    @NonNull
    TranslatedSubtitleTracks translate(@NonNull List<Tracks.Group> trackGroups);
}
