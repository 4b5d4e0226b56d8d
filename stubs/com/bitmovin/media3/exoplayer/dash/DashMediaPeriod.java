/**
 * Stand-in: the media engine's DashMediaPeriod: one track group per adaptation set of the manifest period (id = the
 * adaptation set id, formats = its representations' formats), prepared at once from the loaded manifest; it keeps
 * the selections it is given; its segments are not loaded (no sample streams), so it is fully buffered at once.
 */
package com.bitmovin.media3.exoplayer.dash;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.exoplayer.SeekParameters;
import com.bitmovin.media3.exoplayer.dash.manifest.AdaptationSet;
import com.bitmovin.media3.exoplayer.dash.manifest.Period;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.SampleStream;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;

import java.util.Arrays;

public final class DashMediaPeriod implements MediaPeriod {
    public final TrackGroupArray trackGroups;
    public ExoTrackSelection[] selections = new ExoTrackSelection[0];
    public long positionUs;

    public DashMediaPeriod(Period period) {
        TrackGroup[] groups = new TrackGroup[period.adaptationSets.size()];
        for (int i = 0; i < groups.length; i++) {
            AdaptationSet adaptationSet = period.adaptationSets.get(i);
            Format[] formats = new Format[adaptationSet.representations.size()];
            for (int j = 0; j < formats.length; j++) {
                formats[j] = adaptationSet.representations.get(j).format;
            }
            groups[i] = new TrackGroup(Long.toString(adaptationSet.a), formats);
        }
        this.trackGroups = new TrackGroupArray(groups);
    }

    @Override
    public void prepare(Callback callback, long positionUs) {
        this.positionUs = positionUs;
        callback.onPrepared(this);
    }

    @Override
    public void maybeThrowPrepareError() {
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return trackGroups;
    }

    @Override
    public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags,
                             long positionUs) {
        this.selections = selections.clone();
        Arrays.fill(streams, null);
        return positionUs;
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
    }

    @Override
    public long c() {
        return -9223372036854775807L;
    }

    @Override
    public long seekToUs(long positionUs) {
        this.positionUs = positionUs;
        return positionUs;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return positionUs;
    }

    @Override
    public long m() {
        return positionUs;
    }

    @Override
    public long h() {
        return Long.MIN_VALUE;
    }

    @Override
    public long j() {
        return Long.MIN_VALUE;
    }

    @Override
    public boolean continueLoading(long positionUs) {
        return false;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
    }
}
