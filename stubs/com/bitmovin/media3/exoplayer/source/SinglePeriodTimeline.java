/** Stand-in: the media engine's SinglePeriodTimeline: one window holding one period of a known or unknown duration. */
package com.bitmovin.media3.exoplayer.source;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Timeline;

public final class SinglePeriodTimeline extends Timeline {
    private static final Object UID = new Object();

    public final long durationUs;
    public final boolean isSeekable;
    public final boolean isDynamic;
    public final boolean isLive;
    public final Object manifest;
    public final MediaItem mediaItem;
    /** Whether the window is a placeholder until the media is known (the progressive source sets it). */
    public boolean isPlaceholder;
    /** A live window's start time (epoch ms; unset without one), its position in the period and its default position (us). */
    public long windowStartTimeMs = -9223372036854775807L;
    public long windowPositionInPeriodUs;
    public long defaultPositionUs;

    public SinglePeriodTimeline(long durationUs, boolean isSeekable, boolean isDynamic, boolean isLive, Object manifest, MediaItem mediaItem) {
        this.durationUs = durationUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.isLive = isLive;
        this.manifest = manifest;
        this.mediaItem = mediaItem;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        if (windowIndex != 0) {
            throw new IndexOutOfBoundsException(String.valueOf(windowIndex));
        }
        MediaItem.LiveConfiguration liveConfiguration = isLive && mediaItem != null ? mediaItem.liveConfiguration : null;
        window.set(Window.SINGLE_WINDOW_UID, mediaItem, manifest, windowStartTimeMs, windowStartTimeMs,
                -9223372036854775807L, isSeekable, isDynamic, liveConfiguration, defaultPositionUs, durationUs, 0, 0, windowPositionInPeriodUs);
        window.setPlaceholder(isPlaceholder);
        return window;
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        if (periodIndex != 0) {
            throw new IndexOutOfBoundsException(String.valueOf(periodIndex));
        }
        Object uid = setIds ? UID : null;
        return period.set(null, uid, 0, durationUs, -windowPositionInPeriodUs);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return UID.equals(uid) ? 0 : -1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        if (periodIndex != 0) {
            throw new IndexOutOfBoundsException(String.valueOf(periodIndex));
        }
        return UID;
    }
}
