/** Stand-in helper of the media engine stand-in: child timelines one after another (period uids are (child, uid) pairs). */
package com.bitmovin.media3.exoplayer.source;

import android.util.Pair;

import com.bitmovin.media3.common.Timeline;

import java.util.List;

public final class ConcatenatedTimeline extends Timeline {
    public final Timeline[] timelines;
    public final Object[] childUids;

    public ConcatenatedTimeline(List<Timeline> timelines, List<Object> childUids) {
        this.timelines = timelines.toArray(new Timeline[0]);
        this.childUids = childUids.toArray(new Object[0]);
    }

    @Override
    public int getWindowCount() {
        int count = 0;
        for (Timeline t : timelines) {
            count += t.getWindowCount();
        }
        return count;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        int periodOffset = 0;
        for (Timeline t : timelines) {
            if (windowIndex < t.getWindowCount()) {
                t.getWindow(windowIndex, window, defaultPositionProjectionUs);
                window.X += periodOffset;
                window.Y += periodOffset;
                return window;
            }
            windowIndex -= t.getWindowCount();
            periodOffset += t.getPeriodCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getPeriodCount() {
        int count = 0;
        for (Timeline t : timelines) {
            count += t.getPeriodCount();
        }
        return count;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int windowOffset = 0;
        for (int c = 0; c < timelines.length; c++) {
            Timeline t = timelines[c];
            if (periodIndex < t.getPeriodCount()) {
                t.getPeriod(periodIndex, period, setIds);
                period.windowIndex += windowOffset;
                if (setIds) {
                    period.uid = Pair.create(childUids[c], period.uid);
                }
                return period;
            }
            periodIndex -= t.getPeriodCount();
            windowOffset += t.getWindowCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Pair<?, ?> pair = (Pair<?, ?>) uid;
        int offset = 0;
        for (int c = 0; c < timelines.length; c++) {
            if (childUids[c].equals(pair.first)) {
                int index = timelines[c].getIndexOfPeriod(pair.second);
                return index < 0 ? -1 : offset + index;
            }
            offset += timelines[c].getPeriodCount();
        }
        return -1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        int offset = periodIndex;
        for (int c = 0; c < timelines.length; c++) {
            if (offset < timelines[c].getPeriodCount()) {
                return Pair.create(childUids[c], timelines[c].getUidOfPeriod(offset));
            }
            offset -= timelines[c].getPeriodCount();
        }
        throw new IndexOutOfBoundsException();
    }
}
