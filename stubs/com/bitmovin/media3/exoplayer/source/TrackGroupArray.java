/** Stand-in: the media engine's TrackGroupArray (b = indexOf). */
package com.bitmovin.media3.exoplayer.source;

import com.bitmovin.media3.common.TrackGroup;

import java.util.Arrays;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();

    public final int length;
    public final TrackGroup[] trackGroups;

    public TrackGroupArray(TrackGroup... trackGroups) {
        this.trackGroups = trackGroups;
        this.length = trackGroups.length;
    }

    public TrackGroup get(int index) {
        return trackGroups[index];
    }

    /** get. */
    public TrackGroup a(int index) {
        return get(index);
    }

    public int indexOf(TrackGroup group) {
        for (int i = 0; i < length; i++) {
            // Matches by identity; media3 compares with equals, so a distinct but equal group is
            // found there yet gives -1 here.
            if (trackGroups[i] == group) {
                return i;
            }
        }
        return -1;
    }

    /** indexOf. */
    public int b(TrackGroup group) {
        return indexOf(group);
    }

    public boolean isEmpty() {
        return length == 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TrackGroupArray && Arrays.equals(trackGroups, ((TrackGroupArray) o).trackGroups);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(trackGroups);
    }
}
