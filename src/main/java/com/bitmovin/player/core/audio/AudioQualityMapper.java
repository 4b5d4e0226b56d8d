/*
 * Contract for turning track groups and the track selector's mapping into a map from each audio
 * track to its audio qualities. In the implementation shown, the string picks which track is
 * default.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.exoplayer.trackselection.MappingTrackSelector;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;

import java.util.List;
import java.util.Map;

public interface AudioQualityMapper {
    Map<AudioTrack, List<AudioQuality>> buildQualityMap(List<Tracks.Group> listOfTrackGroups, MappingTrackSelector.MappedTrackInfo mappedTrackInfo, String str);
}
