/*
 * Identifies a timeline period and, when the ad group index is not -1, an ad within it; -1 marks
 * each unset index. The library class also offers copyWith methods, which are absent here.
 */
package com.bitmovin.media3.common;

/**
 * Stand-in: media engine class com.bitmovin.media3.common.MediaPeriodId (identifies a period of a timeline: a /
 * periodUid, b ad group index, c ad index in group, d window sequence number, e next ad group index; a() isAd).
 */
public class MediaPeriodId {
    public final Object a;
    public final Object periodUid;
    public final int b;
    public final int c;
    public final long d;
    public final int e;

    public MediaPeriodId(Object periodUid) {
        this(periodUid, -1L);
    }

    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
        this(periodUid, -1, -1, windowSequenceNumber, -1);
    }

    public MediaPeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
        this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
    }

    public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
        this(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, -1);
    }

    protected MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        this.a = periodUid;
        this.periodUid = periodUid;
        this.b = adGroupIndex;
        this.c = adIndexInAdGroup;
        this.d = windowSequenceNumber;
        this.e = nextAdGroupIndex;
    }

    protected MediaPeriodId(MediaPeriodId other) {
        this(other.periodUid, other.b, other.c, other.d, other.e);
    }

    /** isAd. */
    public boolean a() { return b != -1; }

    public boolean isAd() { return a(); }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaPeriodId)) return false;
        MediaPeriodId other = (MediaPeriodId) o;
        return java.util.Objects.equals(periodUid, other.periodUid) && b == other.b && c == other.c && d == other.d && e == other.e;
    }

    @Override public int hashCode() {
        int result = 527 + (periodUid == null ? 0 : periodUid.hashCode());
        result = 31 * result + b;
        result = 31 * result + c;
        result = 31 * result + (int) d;
        return 31 * result + e;
    }
}
