/*
 * Describes what plays as windows that each span a range of periods. A subclass supplies the six
 * abstract counts and lookups, the final helpers and letter-named aliases call those, and Window
 * and Period are reusable holders that the lookups fill in.
 */
package com.bitmovin.media3.common;

/**
 * Stand-in: media engine class com.bitmovin.media3.common.Timeline (windows and periods of what is playing). A subclass
 * gives getWindowCount, getWindow(int, Window, long), getPeriodCount, getPeriod(int, Period, boolean), getIndexOfPeriod
 * and getUidOfPeriod; the letter names call those: q getWindowCount, r isEmpty, j getPeriodCount, n getUidOfPeriod,
 * i getPeriodByUid.
 */
public abstract class Timeline {
    /** A timeline with nothing in it. */
    public static final Timeline EMPTY = new Timeline() {
        @Override public int getWindowCount() { return 0; }
        @Override public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) { throw new IndexOutOfBoundsException(); }
        @Override public int getPeriodCount() { return 0; }
        @Override public Period getPeriod(int periodIndex, Period period, boolean setIds) { throw new IndexOutOfBoundsException(); }
        @Override public int getIndexOfPeriod(Object uid) { return C.INDEX_UNSET; }
        @Override public Object getUidOfPeriod(int periodIndex) { throw new IndexOutOfBoundsException(); }
    };

    /**
     * One window: K uid, L / mediaItem, M manifest, N presentationStartTimeMs, O windowStartTimeMs, P
     * elapsedRealtimeEpochOffsetMs, Q isSeekable, R isDynamic, T liveConfiguration, U isPlaceholder, V
     * defaultPositionUs, W durationUs, X firstPeriodIndex, Y lastPeriodIndex, Z positionInFirstPeriodUs. a()
     * defaultPositionMs, b() durationMs, c() isLive.
     */
    public static final class Window {
        public static final Object SINGLE_WINDOW_UID = new Object();

        public Object K = SINGLE_WINDOW_UID;
        public MediaItem L = MediaItem.EMPTY;
        public MediaItem mediaItem = MediaItem.EMPTY;
        public Object M;
        public long N;
        public long O;
        public long P;
        public boolean Q;
        public boolean R;
        public MediaItem.LiveConfiguration T;
        public boolean U;
        public long V;
        public long W;
        public int X;
        public int Y;
        public long Z;
        /** The same values as X and Y, under their real names. */
        public int firstPeriodIndex;
        public int lastPeriodIndex;

        public Window() {}

        public Window set(Object uid, MediaItem mediaItem, Object manifest, long presentationStartTimeMs, long windowStartTimeMs,
                          long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic,
                          MediaItem.LiveConfiguration liveConfiguration, long defaultPositionUs, long durationUs,
                          int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
            this.K = uid;
            this.L = this.mediaItem = mediaItem != null ? mediaItem : MediaItem.EMPTY;
            this.M = manifest;
            this.N = presentationStartTimeMs;
            this.O = windowStartTimeMs;
            this.P = elapsedRealtimeEpochOffsetMs;
            this.Q = isSeekable;
            this.R = isDynamic;
            this.T = liveConfiguration;
            this.V = defaultPositionUs;
            this.W = durationUs;
            this.X = this.firstPeriodIndex = firstPeriodIndex;
            this.Y = this.lastPeriodIndex = lastPeriodIndex;
            this.Z = positionInFirstPeriodUs;
            this.U = false;
            return this;
        }

        /** defaultPositionMs. */
        public long a() { return usToMs(V); }

        public long getDefaultPositionMs() { return a(); }

        public long getDefaultPositionUs() { return V; }

        /** durationMs. */
        public long b() { return usToMs(W); }

        public long getDurationMs() { return b(); }

        public long getDurationUs() { return W; }

        /** isLive: the window carries a live configuration. */
        public boolean c() { return T != null; }

        public boolean isLive() { return c(); }

        public long getPositionInFirstPeriodUs() { return Z; }

        public boolean isPlaceholder() { return U; }

        public void setPlaceholder(boolean placeholder) { this.U = placeholder; }
    }

    /**
     * One period: uid, id, windowIndex, durationUs, positionInWindowUs; L the recording id the engine attaches (may be
     * null). g() durationMs, i() positionInWindowMs.
     */
    public static final class Period {
        public Object id;
        public Object uid;
        public int windowIndex;
        public long durationUs;
        public long positionInWindowUs;
        public boolean isPlaceholder;
        public Integer L;

        public Period() {}

        public Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.isPlaceholder = false;
            return this;
        }

        /** durationMs. */
        public long g() { return usToMs(durationUs); }

        public long getDurationUs() { return durationUs; }

        public long getDurationMs() { return usToMs(durationUs); }

        /** positionInWindowMs. */
        public long i() { return usToMs(positionInWindowUs); }

        public long getPositionInWindowUs() { return positionInWindowUs; }

        public long getPositionInWindowMs() { return usToMs(positionInWindowUs); }
    }

    protected Timeline() {}

    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);

    public final Window getWindow(int windowIndex, Window window) {
        return getWindow(windowIndex, window, 0);
    }

    public final Period getPeriod(int periodIndex, Period period) {
        return getPeriod(periodIndex, period, false);
    }

    public Period getPeriodByUid(Object periodUid, Period period) {
        return getPeriod(getIndexOfPeriod(periodUid), period, true);
    }

    /** getWindowCount. */
    public final int q() { return getWindowCount(); }

    /** isEmpty. */
    public final boolean r() { return getWindowCount() == 0; }

    public final boolean isEmpty() { return r(); }

    /** getPeriodCount. */
    public final int j() { return getPeriodCount(); }

    /** getUidOfPeriod. */
    public final Object n(int periodIndex) { return getUidOfPeriod(periodIndex); }

    /** getPeriodByUid. */
    public final Period i(Object periodUid, Period period) { return getPeriodByUid(periodUid, period); }

    public int getFirstWindowIndex(boolean shuffleModeEnabled) { return r() ? C.INDEX_UNSET : 0; }

    public int getLastWindowIndex(boolean shuffleModeEnabled) { return r() ? C.INDEX_UNSET : getWindowCount() - 1; }

    /**
     * A repeat mode other than 1 or 2 is treated like off here, whereas media3 throws
     * IllegalStateException for an unknown mode.
     */
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) return windowIndex;
        if (windowIndex == getLastWindowIndex(shuffleModeEnabled)) {
            return repeatMode == 2 ? getFirstWindowIndex(shuffleModeEnabled) : C.INDEX_UNSET;
        }
        return windowIndex + 1;
    }

    /**
     * Compares only window uid, duration and media item, and period uid, duration and window
     * index; media3 compares whole Window and Period objects and the shuffled window order as
     * well.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Timeline)) return false;
        Timeline other = (Timeline) o;
        if (other.getWindowCount() != getWindowCount() || other.getPeriodCount() != getPeriodCount()) return false;
        Window w1 = new Window(), w2 = new Window();
        for (int i = 0; i < getWindowCount(); i++) {
            getWindow(i, w1);
            other.getWindow(i, w2);
            if (!java.util.Objects.equals(w1.K, w2.K) || w1.W != w2.W || !w1.mediaItem.equals(w2.mediaItem)) return false;
        }
        Period p1 = new Period(), p2 = new Period();
        for (int i = 0; i < getPeriodCount(); i++) {
            getPeriod(i, p1, true);
            other.getPeriod(i, p2, true);
            if (!java.util.Objects.equals(p1.uid, p2.uid) || p1.durationUs != p2.durationUs || p1.windowIndex != p2.windowIndex) return false;
        }
        return true;
    }

    /**
     * Hashes only the two counts, e.g. 2 windows and 3 periods give 31 * 219 + 3 = 6792; media3
     * folds every window and period into the hash.
     */
    @Override public int hashCode() {
        int h = 217 + getWindowCount();
        return 31 * h + getPeriodCount();
    }

    static long usToMs(long timeUs) {
        return timeUs == C.TIME_UNSET || timeUs == C.TIME_END_OF_SOURCE ? timeUs : timeUs / 1000;
    }
}
