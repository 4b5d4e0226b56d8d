/** Stand-in: the media engine's MergingMediaPeriod: one period made of one period per child; prepared when all are. */
package com.bitmovin.media3.exoplayer.source;

import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.exoplayer.SeekParameters;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MergingMediaPeriod implements MediaPeriod, MediaPeriod.Callback {
    public final MediaPeriod[] periods;
    public final List<MediaPeriod> childrenPendingPreparation = new ArrayList<>();
    public MediaPeriod.Callback callback;
    public TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
    public final CompositeSequenceableLoader compositeSequenceableLoader;

    public MergingMediaPeriod(MediaPeriod... periods) {
        this.periods = periods;
        this.compositeSequenceableLoader = new CompositeSequenceableLoader(periods);
    }

    @Override
    public void prepare(MediaPeriod.Callback callback, long positionUs) {
        this.callback = callback;
        java.util.Collections.addAll(childrenPendingPreparation, periods);
        for (MediaPeriod period : periods) {
            period.prepare(this, positionUs);
        }
    }

    @Override
    public void onPrepared(MediaPeriod preparedPeriod) {
        childrenPendingPreparation.remove(preparedPeriod);
        if (!childrenPendingPreparation.isEmpty()) {
            return;
        }
        // Child groups are merged as they are; the engine's class copies each one with an id
        // prefixed by its child index, so equal ids from different children stay distinct.
        List<TrackGroup> groups = new ArrayList<>();
        for (MediaPeriod period : periods) {
            TrackGroupArray childGroups = period.getTrackGroups();
            for (int i = 0; i < childGroups.length; i++) {
                groups.add(childGroups.get(i));
            }
        }
        trackGroups = new TrackGroupArray(groups.toArray(new TrackGroup[0]));
        if (callback != null) {
            callback.onPrepared(this);
        }
    }

    @Override
    public void onContinueLoadingRequested(MediaPeriod ignored) {
        if (callback != null) {
            callback.onContinueLoadingRequested(this);
        }
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        for (MediaPeriod period : periods) {
            period.maybeThrowPrepareError();
        }
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return trackGroups;
    }

    /** Each selection goes to the child whose groups hold its group. */
    @Override
    public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        long result = positionUs;
        for (MediaPeriod period : periods) {
            TrackGroupArray childGroups = period.getTrackGroups();
            ExoTrackSelection[] childSelections = new ExoTrackSelection[selections.length];
            SampleStream[] childStreams = new SampleStream[selections.length];
            for (int i = 0; i < selections.length; i++) {
                if (selections[i] != null && childGroups.indexOf(selections[i].j()) >= 0) {
                    childSelections[i] = selections[i];
                    childStreams[i] = streams[i];
                }
            }
            long childPosition = period.selectTracks(childSelections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs);
            // Only the first child's returned position is kept; the engine's class throws when
            // children enable at different positions.
            if (period == periods[0]) {
                result = childPosition;
            }
            for (int i = 0; i < selections.length; i++) {
                if (childSelections[i] != null) {
                    streams[i] = childStreams[i];
                }
            }
        }
        return result;
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        for (MediaPeriod period : periods) {
            period.discardBuffer(positionUs, toKeyframe);
        }
    }

    @Override
    public long c() {
        long position = -9223372036854775807L;
        for (MediaPeriod period : periods) {
            long discontinuity = period.c();
            // This keeps the first set discontinuity and ignores later ones; the engine's class
            // throws if a second child reports one and seeks the other children to the first.
            if (position == -9223372036854775807L) {
                position = discontinuity;
            }
        }
        return position;
    }

    @Override
    public long seekToUs(long positionUs) {
        long position = periods.length > 0 ? periods[0].seekToUs(positionUs) : positionUs;
        for (int i = 1; i < periods.length; i++) {
            // The other children's results are not checked here; the engine's class throws when
            // any child seeks to a different position.
            periods[i].seekToUs(position);
        }
        return position;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return periods.length > 0 ? periods[0].getAdjustedSeekPositionUs(positionUs, seekParameters) : positionUs;
    }

    @Override
    public long m() {
        return periods.length > 0 ? periods[0].m() : -9223372036854775807L;
    }

    @Override
    public long h() {
        return compositeSequenceableLoader.h();
    }

    @Override
    public long j() {
        return compositeSequenceableLoader.j();
    }

    @Override
    public boolean continueLoading(long positionUs) {
        return compositeSequenceableLoader.continueLoading(positionUs);
    }

    @Override
    public boolean isLoading() {
        return compositeSequenceableLoader.isLoading();
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        compositeSequenceableLoader.reevaluateBuffer(positionUs);
    }
}
