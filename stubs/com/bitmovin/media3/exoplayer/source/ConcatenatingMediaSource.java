/**
 * Stand-in: the media engine's ConcatenatingMediaSource: child sources played one after another. Letters used by
 * the project's loose handler: X placeholder media item, W shuffle order, l0() / m0() update the timeline,
 * k0(set) runs completion actions, d_2 = a message's data.
 */
package com.bitmovin.media3.exoplayer.source;

import android.util.Pair;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.upstream.Allocator;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConcatenatingMediaSource extends BaseMediaSource {
    public static final MediaItem X = MediaItem.EMPTY;

    public final List<MediaSource> children = new ArrayList<>();
    public final List<Object> childUids = new ArrayList<>();
    public final Map<MediaSource, Timeline> childTimelines = new IdentityHashMap<>();
    public final Map<MediaPeriod, MediaSource> periodOwners = new IdentityHashMap<>();
    public ShuffleOrder W = new ShuffleOrder.UnshuffledShuffleOrder(0);
    public boolean prepared;

    public ConcatenatingMediaSource(MediaSource... sources) {
        for (MediaSource source : sources) {
            addMediaSource(source);
        }
    }

    public synchronized void addMediaSource(MediaSource source) {
        children.add(source);
        childUids.add(new Object());
        W = W.a(1);
        if (prepared) {
            prepareChild(source);
        }
    }

    public synchronized int getSize() {
        return children.size();
    }

    @Override
    public MediaItem getMediaItem() {
        return X;
    }

    @Override
    public boolean isSingleWindow() {
        return false;
    }

    @Override
    protected void prepareSourceInternal(TransferListener mediaTransferListener) {
        prepared = true;
        for (MediaSource child : children) {
            prepareChild(child);
        }
        m0();
    }

    private void prepareChild(MediaSource child) {
        child.prepareSource((source, timeline) -> {
            childTimelines.put(source, timeline);
            l0();
        }, mediaTransferListener, playerId);
    }

    @Override
    protected void releaseSourceInternal() {
        prepared = false;
        childTimelines.clear();
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        Pair<?, ?> uid = (Pair<?, ?>) id.periodUid;
        int index = childUids.indexOf(uid.first);
        MediaSource child = children.get(index);
        MediaPeriod period = child.createPeriod(new MediaPeriodId(uid.second), allocator, startPositionUs);
        periodOwners.put(period, child);
        return period;
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        MediaSource owner = periodOwners.remove(mediaPeriod);
        if (owner != null) {
            owner.releasePeriod(mediaPeriod);
        }
    }

    /** Updates the timeline and runs the pending completion actions. */
    public void l0() {
        // This stub only republishes the timeline; it runs no completion actions, whereas the
        // engine's method also schedules them.
        m0();
    }

    /** Publishes the concatenated timeline of the children that have one. */
    public void m0() {
        List<Timeline> timelines = new ArrayList<>();
        List<Object> uids = new ArrayList<>();
        for (int i = 0; i < children.size(); i++) {
            Timeline t = childTimelines.get(children.get(i));
            if (t != null) {
                timelines.add(t);
                uids.add(childUids.get(i));
            }
        }
        refreshSourceInfo(new ConcatenatedTimeline(timelines, uids));
    }

    /** Runs completion actions. */
    public void k0(Set<Runnable> actions) {
        for (Runnable action : actions) {
            action.run();
        }
    }

    /** MessageData: an index and a custom payload. */
    public static final class d_2 {
        public final int a;
        public final Object b;

        public d_2(int index, Object customData) {
            this.a = index;
            this.b = customData;
        }
    }
}
