/*
 * Callback contract that receives a period's track groups together with the timeline they belong
 * to.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;
import com.bitmovin.player.core.source.CombinedPeriodId;

public interface TrackGroupsListener {

    void onTracksChanged(CombinedPeriodId periodId, TrackGroupArray trackGroups, Timeline timeline);
}
