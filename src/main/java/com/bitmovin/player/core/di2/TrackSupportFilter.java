/*
 * Single-method contract that answers whether one track, given by its group and index, is
 * supported.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.exoplayer.trackselection.MappingTrackSelector;

public interface TrackSupportFilter {

    boolean isTrackSupported(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, TrackGroup trackGroup, int trackIndex);
}
