/**
 * Stand-in: the media engine's MergingMediaSource: several sources played side by side (e.g. the content and its
 * side-loaded subtitles). The timeline is the first child's; each period merges one period of every child.
 */
package com.bitmovin.media3.exoplayer.source;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.upstream.Allocator;

import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Unlike the library class, this stub never checks that the children's period counts match, so
 * mergeError stays null unless set from outside, and period indexes are clamped instead; releasing
 * clears only the stored timelines and leaves the children prepared, where the library releases
 * each child.
 */
public final class MergingMediaSource extends BaseMediaSource {
    public final MediaSource[] mediaSources;
    public final Timeline[] timelines;
    public final Map<MediaSource, Integer> indices = new IdentityHashMap<>();
    public IOException mergeError;

    public MergingMediaSource(MediaSource... mediaSources) {
        this.mediaSources = mediaSources;
        this.timelines = new Timeline[mediaSources.length];
        for (int i = 0; i < mediaSources.length; i++) {
            indices.put(mediaSources[i], i);
        }
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaSources.length > 0 ? mediaSources[0].getMediaItem() : MediaItem.EMPTY;
    }

    @Override
    protected void prepareSourceInternal(TransferListener mediaTransferListener) {
        for (MediaSource child : mediaSources) {
            child.prepareSource(this::onChildSourceInfoRefreshed, mediaTransferListener, playerId);
        }
    }

    private void onChildSourceInfoRefreshed(MediaSource child, Timeline timeline) {
        Integer index = indices.get(child);
        if (index == null) {
            return;
        }
        timelines[index] = timeline;
        for (Timeline t : timelines) {
            if (t == null) {
                return;
            }
        }
        refreshSourceInfo(timelines[0]);
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (mergeError != null) {
            throw mergeError;
        }
        for (MediaSource child : mediaSources) {
            child.maybeThrowSourceInfoRefreshError();
        }
    }

    @Override
    protected void releaseSourceInternal() {
        java.util.Arrays.fill(timelines, null);
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        MediaPeriod[] periods = new MediaPeriod[mediaSources.length];
        int periodIndex = timelines[0] == null ? 0 : Math.max(0, timelines[0].getIndexOfPeriod(id.periodUid));
        for (int i = 0; i < mediaSources.length; i++) {
            Object childUid = i == 0 || timelines[i] == null ? id.periodUid
                    : timelines[i].getUidOfPeriod(Math.min(periodIndex, timelines[i].getPeriodCount() - 1));
            periods[i] = mediaSources[i].createPeriod(new MediaPeriodId(childUid), allocator, startPositionUs);
        }
        return new MergingMediaPeriod(periods);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        MergingMediaPeriod merging = (MergingMediaPeriod) mediaPeriod;
        for (int i = 0; i < mediaSources.length; i++) {
            mediaSources[i].releasePeriod(merging.periods[i]);
        }
    }
}
