package com.bitmovin.media3.common;

/** Stand-in: media engine class com.bitmovin.media3.common.StreamKey (J periodIndex, K groupIndex, L streamIndex; real names too). */
public final class StreamKey implements Comparable<StreamKey> {
    public final int J;
    public final int K;
    public final int L;
    public final int periodIndex;
    public final int groupIndex;
    public final int streamIndex;

    public StreamKey(int groupIndex, int streamIndex) { this(0, groupIndex, streamIndex); }

    public StreamKey(int periodIndex, int groupIndex, int streamIndex) {
        this.J = this.periodIndex = periodIndex;
        this.K = this.groupIndex = groupIndex;
        this.L = this.streamIndex = streamIndex;
    }

    @Override public int compareTo(StreamKey o) {
        int result = periodIndex - o.periodIndex;
        if (result == 0) {
            result = groupIndex - o.groupIndex;
            if (result == 0) result = streamIndex - o.streamIndex;
        }
        return result;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof StreamKey)) return false;
        StreamKey s = (StreamKey) o;
        return s.periodIndex == periodIndex && s.groupIndex == groupIndex && s.streamIndex == streamIndex;
    }

    @Override public int hashCode() { return (31 * periodIndex + groupIndex) * 31 + streamIndex; }

    @Override public String toString() { return periodIndex + "." + groupIndex + "." + streamIndex; }
}
