/*
 * Contract for turning one track group, together with the renderer mapping info, into a list of
 * video qualities; SourceVideoQualityMapper implements it.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.exoplayer.trackselection.MappingTrackSelector;
import com.bitmovin.player.api.media.video.quality.VideoQuality;

import java.util.List;

public interface QualityMapper {
    List<VideoQuality> mapQualities(TrackGroup trackGroup, MappingTrackSelector.MappedTrackInfo mappedTrackInfo);
}
