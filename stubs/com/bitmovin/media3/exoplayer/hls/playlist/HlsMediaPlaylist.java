/**
 * Stand-in: the media engine's HlsMediaPlaylist: segments with durations. Letters: e startOffsetUs,
 * m targetDurationUs, n partTargetDurationUs, v serverControl; real names segments, hasProgramDateTime, ...
 */
package com.bitmovin.media3.exoplayer.hls.playlist;

import com.bitmovin.media3.common.DrmInitData;

import java.util.Collections;
import java.util.List;

public final class HlsMediaPlaylist extends HlsPlaylist {
    public static final long TIME_UNSET = -9223372036854775807L;
    public static final int PLAYLIST_TYPE_UNKNOWN = 0;
    public static final int PLAYLIST_TYPE_VOD = 1;
    public static final int PLAYLIST_TYPE_EVENT = 2;

    public final int playlistType;
    /** startOffsetUs. */
    public final long e;
    public final long startTimeUs;
    public final boolean hasDiscontinuitySequence;
    public final long mediaSequence;
    public final int version;
    /** targetDurationUs. */
    public final long m;
    /** partTargetDurationUs. */
    public final long n;
    public final boolean hasEndTag;
    public final boolean hasProgramDateTime;
    public final List<Segment> segments;
    public final long durationUs;
    /** serverControl. */
    public final ServerControl v;

    public HlsMediaPlaylist(int playlistType, String baseUri, List<String> tags, long startOffsetUs, long startTimeUs,
                            boolean hasDiscontinuitySequence, long mediaSequence, int version, long targetDurationUs, long partTargetDurationUs,
                            boolean hasIndependentSegments, boolean hasEndTag, boolean hasProgramDateTime, List<Segment> segments,
                            ServerControl serverControl) {
        super(baseUri, tags, hasIndependentSegments);
        this.playlistType = playlistType;
        this.startTimeUs = startTimeUs;
        this.hasDiscontinuitySequence = hasDiscontinuitySequence;
        this.mediaSequence = mediaSequence;
        this.version = version;
        this.m = targetDurationUs;
        this.n = partTargetDurationUs;
        this.hasEndTag = hasEndTag;
        this.hasProgramDateTime = hasProgramDateTime;
        this.segments = Collections.unmodifiableList(segments);
        long duration = 0;
        if (!segments.isEmpty()) {
            Segment last = segments.get(segments.size() - 1);
            duration = last.relativeStartTimeUs + last.durationUs;
        }
        this.durationUs = duration;
        this.e = startOffsetUs == TIME_UNSET ? TIME_UNSET
                : startOffsetUs >= 0 ? Math.min(duration, startOffsetUs) : Math.max(0, duration + startOffsetUs);
        this.v = serverControl;
    }

    /** This playlist starting at another time (a reloaded live playlist's start follows the one before it). */
    public HlsMediaPlaylist copyWith(long startTimeUs) {
        // Only the start time changes here; the library's copyWith also takes a discontinuity
        // sequence and marks the copy as having one.
        return new HlsMediaPlaylist(playlistType, baseUri, tags, e, startTimeUs, hasDiscontinuitySequence, mediaSequence, version, m, n,
                hasIndependentSegments, hasEndTag, hasProgramDateTime, segments, v);
    }

    public long getEndTimeUs() {
        return startTimeUs + durationUs;
    }

    /** One media segment. */
    public static final class Segment {
        public final String url;
        public final String title;
        public final long durationUs;
        public final long relativeStartTimeUs;
        public final int relativeDiscontinuitySequence;
        public final DrmInitData drmInitData;
        public final String fullSegmentEncryptionKeyUri;
        public final String encryptionIV;
        public final long byteRangeOffset;
        public final long byteRangeLength;
        public final boolean gap;

        public Segment(String url, String title, long durationUs, long relativeStartTimeUs, int relativeDiscontinuitySequence, DrmInitData drmInitData,
                       String fullSegmentEncryptionKeyUri, String encryptionIV, long byteRangeOffset, long byteRangeLength, boolean gap) {
            this.url = url;
            this.title = title;
            this.durationUs = durationUs;
            this.relativeStartTimeUs = relativeStartTimeUs;
            this.relativeDiscontinuitySequence = relativeDiscontinuitySequence;
            this.drmInitData = drmInitData;
            this.fullSegmentEncryptionKeyUri = fullSegmentEncryptionKeyUri;
            this.encryptionIV = encryptionIV;
            this.byteRangeOffset = byteRangeOffset;
            this.byteRangeLength = byteRangeLength;
            this.gap = gap;
        }
    }

    /** EXT-X-SERVER-CONTROL: c holdBackUs, d partHoldBackUs. */
    public static final class ServerControl {
        public final long skipUntilUs;
        public final boolean canSkipDateRanges;
        /** holdBackUs. */
        public final long c;
        /** partHoldBackUs. */
        public final long d;
        public final boolean canBlockReload;

        public ServerControl(long skipUntilUs, boolean canSkipDateRanges, long holdBackUs, long partHoldBackUs, boolean canBlockReload) {
            this.skipUntilUs = skipUntilUs;
            this.canSkipDateRanges = canSkipDateRanges;
            this.c = holdBackUs;
            this.d = partHoldBackUs;
            this.canBlockReload = canBlockReload;
        }
    }
}
