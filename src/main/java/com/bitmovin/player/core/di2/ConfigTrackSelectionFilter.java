/*
 * Wraps the player setup so that track selection can ask whether a track, given by its group and
 * index within the mapped track info, is usable; the answer comes entirely from TrackFilterUtils
 * under that setup.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.exoplayer.trackselection.MappingTrackSelector;

import com.bitmovin.player.core.playback.PlayerSetup;

import app.bridge2.InteropUtils;

public final class ConfigTrackSelectionFilter implements TrackSupportFilter {
    public final PlayerSetup configService;

    public ConfigTrackSelectionFilter(PlayerSetup playerSetup) {
        // A null setup fails here, before the field is set, and the reported name is configService
        // rather than the parameter name.
        InteropUtils.checkParameterNotNull(playerSetup, "configService");
        this.configService = playerSetup;
    }

    /**
     * Returns the negated result of TrackFilterUtils.isFilteredOut for this PlayerSetup, with no
     * other check made here.
     */
    @Override
    public final boolean isTrackSupported(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, TrackGroup trackGroup, int index) {
        return !TrackFilterUtils.isFilteredOut(this.configService, mappedTrackInfo, trackGroup, index);
    }
}
