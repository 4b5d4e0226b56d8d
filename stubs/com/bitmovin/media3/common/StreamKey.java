/*
 * Identifies one stream by period, group and stream index, orders keys by those indices in that
 * sequence, and writes them to a Parcel in the order CREATOR reads them back.
 */
package com.bitmovin.media3.common;

/** Stand-in: media engine class com.bitmovin.media3.common.StreamKey (J periodIndex, K groupIndex, L streamIndex; real names too).
 * Open and Parcelable as in the fork: the offline stream key extends it and parcels its three indices first. */
public class StreamKey implements Comparable<StreamKey>, android.os.Parcelable {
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

    @Override public int describeContents() { return 0; }

    /** Writes periodIndex, groupIndex and streamIndex. */
    @Override public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(periodIndex);
        dest.writeInt(groupIndex);
        dest.writeInt(streamIndex);
    }

    public static final android.os.Parcelable.Creator<StreamKey> CREATOR = new android.os.Parcelable.Creator<StreamKey>() {
        @Override public StreamKey createFromParcel(android.os.Parcel in) {
            return new StreamKey(in.readInt(), in.readInt(), in.readInt());
        }

        @Override public StreamKey[] newArray(int size) {
            return new StreamKey[size];
        }
    };
}
