/*
 * Maps between a Media3 Timeline and player source IDs, reading each ID from a window's MediaItem
 * tag through MediaItemSourceIdKt.requireSourceId. getSourceIdForPeriod goes from period to window
 * to source ID. findIndexedWindow scans the windows in order for the first matching ID, and the
 * other lookups build on it, either throwing or returning null when nothing matches.
 */
package com.bitmovin.player.core.engine;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.MediaPeriodId;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.hls.HlsManifest;

import app.bridge2.InteropUtils;
import lang.Pair2;
import util.StringFormat;

import java.util.NoSuchElementException;

public final class TimelineSourceKt {
    public static final String getSourceIdForPeriod(Timeline timeline, MediaPeriodId mediaPeriodId) {
        InteropUtils.checkParameterNotNull(timeline, "<this>");
        InteropUtils.checkParameterNotNull(mediaPeriodId, "mediaPeriodId");
        Timeline.Period period = timeline.getPeriodByUid(mediaPeriodId.periodUid, new Timeline.Period());
        InteropUtils.requireNonNullNamed(period, "getPeriodByUid(mediaPeri\u2026odUid, Timeline.Period())");
        // getWindowAt yields null for an out-of-range index, and the method then returns null
        // rather than throwing.
        Timeline.Window window = getWindowAt(timeline, period.windowIndex);
        if (window != null) {
            MediaItem mediaItem = window.mediaItem;
            if (mediaItem != null) {
                // A window whose item has no String tag throws here instead of returning null.
                return MediaItemSourceIdKt.requireSourceId(mediaItem);
            }
        }
        return null;
    }

    public static final Timeline.Window getWindowAt(Timeline timeline, int index) {
        InteropUtils.checkParameterNotNull(timeline, "<this>");
        // Indices outside [0, q()) give null, for example -1 or q() itself.
        if (index >= 0 && index < timeline.q()) {
            // Each call fills a new Window, so callers never share the returned object.
            Timeline.Window window = new Timeline.Window();
            timeline.getWindow(index, window);
            return window;
        }
        return null;
    }

    public static final Pair2<Integer, Timeline.Window> findIndexedWindow(Timeline timeline, String sourceId) {
        // One Window is refilled for each index, so the returned window is that same object,
        // holding the data of the matching index.
        Timeline.Window window = new Timeline.Window();
        int windowCount = timeline.q();
        for (int i = 0; i < windowCount; i++) {
            timeline.getWindow(i, window);
            MediaItem mediaItem = window.mediaItem;
            InteropUtils.requireNonNullNamed(mediaItem, "window.mediaItem");
            // Windows are scanned from index 0 and the first equal ID wins; a window before the
            // match that has no ID tag throws.
            if (InteropUtils.equalsNullable(MediaItemSourceIdKt.requireSourceId(mediaItem), sourceId)) {
                // For windows with IDs a, b, b and a sourceId of b, this returns (1, window).
                return new Pair2<>(Integer.valueOf(i), window);
            }
        }
        return null;
    }

    public static final Timeline.Window getWindowForSource(Timeline timeline, String sourceId) {
        InteropUtils.checkParameterNotNull(timeline, "<this>");
        InteropUtils.checkParameterNotNull(sourceId, "sourceId");
        Timeline.Window window = findWindowForSource(timeline, sourceId);
        if (window != null) {
            return window;
        }
        // Unlike findWindowForSource, a missing source throws a NoSuchElementException naming the
        // ID.
        throw new NoSuchElementException(StringFormat.format("No ExoPlayer window found for source with ID ", sourceId));
    }

    public static final Timeline.Window findWindowForSource(Timeline timeline, String source) {
        InteropUtils.checkParameterNotNull(timeline, "<this>");
        InteropUtils.checkParameterNotNull(source, "source");
        Pair2<Integer, Timeline.Window> indexedWindow = findIndexedWindow(timeline, source);
        if (indexedWindow != null) {
            return (Timeline.Window) indexedWindow.second;
        }
        return null;
    }

    public static final HlsManifest getHlsManifest(Timeline timeline, String sourceId) {
        InteropUtils.checkParameterNotNull(timeline, "<this>");
        InteropUtils.checkParameterNotNull(sourceId, "sourceId");
        Object manifest = getWindowForSource(timeline, sourceId).M;
        // Only an HlsManifest is returned; any other value, null included, gives null, while a
        // missing source still throws.
        if (manifest instanceof HlsManifest) {
            return (HlsManifest) manifest;
        }
        return null;
    }
}
