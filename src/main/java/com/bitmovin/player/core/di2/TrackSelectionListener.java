/*
 * Callback interface with one method receiving an ExoTrackSelection array together with the
 * CombinedPeriodId it belongs to.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.player.core.source.CombinedPeriodId;

public interface TrackSelectionListener {
    void onTrackSelectionsChanged(ExoTrackSelection[] trackSelections, CombinedPeriodId periodId);
}
