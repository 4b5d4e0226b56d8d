/*
 * Unlike the media engine's playlist timeline, this one keeps no shuffle order, so window
 * navigation uses Timeline's in-order defaults, and each window uid stays as its child gives it.
 */
package playback;

import android.util.Pair;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Timeline;

/**
 * Stand-in: the media engine's PlaylistTimeline: the timelines of the playlist's sources one after another
 * (childTimelines). A period's uid is the pair (child index, the child's period uid).
 */
public class CompositeTimeline extends Timeline {
    public final Timeline[] childTimelines;

    public CompositeTimeline(Timeline... childTimelines) {
        this.childTimelines = childTimelines;
    }

    @Override
    public int getWindowCount() {
        int count = 0;
        for (Timeline child : childTimelines) {
            count += child.getWindowCount();
        }
        return count;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        int periodOffset = 0;
        for (Timeline child : childTimelines) {
            int windows = child.getWindowCount();
            if (windowIndex < windows) {
                child.getWindow(windowIndex, window, defaultPositionProjectionUs);
                window.X = window.firstPeriodIndex = window.firstPeriodIndex + periodOffset;
                window.Y = window.lastPeriodIndex = window.lastPeriodIndex + periodOffset;
                return window;
            }
            windowIndex -= windows;
            periodOffset += child.getPeriodCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getPeriodCount() {
        int count = 0;
        for (Timeline child : childTimelines) {
            count += child.getPeriodCount();
        }
        return count;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int windowOffset = 0;
        for (int i = 0; i < childTimelines.length; i++) {
            Timeline child = childTimelines[i];
            int periods = child.getPeriodCount();
            if (periodIndex < periods) {
                child.getPeriod(periodIndex, period, setIds);
                period.windowIndex += windowOffset;
                if (setIds) {
                    // The media engine pairs a period uid with its source holder's uid; this stub
                    // pairs it with the child's index instead.
                    period.uid = Pair.create(i, period.uid);
                }
                return period;
            }
            periodIndex -= periods;
            windowOffset += child.getWindowCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        if (!(uid instanceof Pair) || !(((Pair<?, ?>) uid).first instanceof Integer)) {
            return C.INDEX_UNSET;
        }
        int childIndex = (Integer) ((Pair<?, ?>) uid).first;
        if (childIndex < 0 || childIndex >= childTimelines.length) {
            return C.INDEX_UNSET;
        }
        int index = childTimelines[childIndex].getIndexOfPeriod(((Pair<?, ?>) uid).second);
        if (index == C.INDEX_UNSET) {
            return C.INDEX_UNSET;
        }
        for (int i = 0; i < childIndex; i++) {
            index += childTimelines[i].getPeriodCount();
        }
        return index;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        for (int i = 0; i < childTimelines.length; i++) {
            int periods = childTimelines[i].getPeriodCount();
            if (periodIndex < periods) {
                return Pair.create(i, childTimelines[i].getUidOfPeriod(periodIndex));
            }
            periodIndex -= periods;
        }
        throw new IndexOutOfBoundsException();
    }
}
