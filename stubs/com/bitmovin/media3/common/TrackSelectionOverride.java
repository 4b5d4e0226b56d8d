/*
 * Pins chosen track indices within one track group, rejecting any index outside the group's
 * length, and bundles the group and indices under keys "0" and "1".
 */
package com.bitmovin.media3.common;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in: media engine class com.bitmovin.media3.common.TrackSelectionOverride (tracks forced for a group; L/M bundle keys). */
public final class TrackSelectionOverride implements Bundleable {
    public static final String L = "0";
    public static final String M = "1";

    public final TrackGroup mediaTrackGroup;
    public final List<Integer> trackIndices;

    public TrackSelectionOverride(TrackGroup mediaTrackGroup, int trackIndex) {
        this(mediaTrackGroup, Collections.singletonList(trackIndex));
    }

    public TrackSelectionOverride(TrackGroup mediaTrackGroup, List<Integer> trackIndices) {
        for (int i : trackIndices) {
            if (i < 0 || i >= mediaTrackGroup.length) throw new IndexOutOfBoundsException();
        }
        this.mediaTrackGroup = mediaTrackGroup;
        this.trackIndices = Collections.unmodifiableList(new ArrayList<>(trackIndices));
    }

    public int getType() { return mediaTrackGroup.type; }

    @Override public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putBundle(L, mediaTrackGroup.toBundle());
        int[] indices = new int[trackIndices.size()];
        for (int i = 0; i < indices.length; i++) indices[i] = trackIndices.get(i);
        b.putIntArray(M, indices);
        return b;
    }

    @Override public boolean equals(Object o) {
        return o instanceof TrackSelectionOverride && mediaTrackGroup.equals(((TrackSelectionOverride) o).mediaTrackGroup)
                && trackIndices.equals(((TrackSelectionOverride) o).trackIndices);
    }

    @Override public int hashCode() { return mediaTrackGroup.hashCode() + 31 * trackIndices.hashCode(); }
}
