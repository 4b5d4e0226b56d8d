/*
 * Updater for the per-period selected-audio map. It returns a copy of the current map in which the
 * action's period id maps to a TrackMetadata built from the action's track, quality and
 * auto-selection flag.
 */
package com.bitmovin.player.core.actions;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.core.track.TrackMetadata;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

import il.l_2;

public final class AudioTrackMapper extends Lambda implements l_2 {

    public final SourceAction action;

    @Override
    public final Object invoke(Object var) {
        Map it = (Map) var;
        final SourceAction.UpdateSelectedAudio update = (SourceAction.UpdateSelectedAudio) action;
        com.bitmovin.player.core.source.CombinedPeriodId audioTrackId = update.periodId;
        TrackMetadata trackMetadata;
        AudioTrack trackSelected = update.track;
        trackMetadata = trackSelected != null ? new TrackMetadata(trackSelected, update.quality, update.isQualityAutoSelected) : null;
        // A null track still adds the period id, mapped to null, instead of removing the entry.
        // The map passed in is left unchanged.
        return MapsKt.plus(it, new Pair<>(audioTrackId, trackMetadata));
    }

    public AudioTrackMapper(SourceAction action) {
        super(1);
        this.action = action;
    }
}
