/** Stand-in: the media engine's TrackSelectionArray (a length, b selections). */
package com.bitmovin.media3.exoplayer.trackselection;

import java.util.Arrays;

public final class TrackSelectionArray {
    /** length. */
    public final int a;
    /** trackSelections. */
    public final TrackSelection[] b;

    public TrackSelectionArray(TrackSelection... trackSelections) {
        this.b = trackSelections;
        this.a = trackSelections.length;
    }

    public TrackSelection get(int index) {
        return b[index];
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TrackSelectionArray && Arrays.equals(b, ((TrackSelectionArray) o).b);
    }

    @Override
    public int hashCode() {
        // Not cached and not seeded with 17 as in the library, so the values differ from the
        // library's.
        return Arrays.hashCode(b);
    }
}
