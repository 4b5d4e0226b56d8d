/** Stand-in: the media engine's FixedTrackSelection: one track of a group, always the selected one. */
package com.bitmovin.media3.exoplayer.trackselection;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;

public final class FixedTrackSelection implements ExoTrackSelection {
    public final TrackGroup group;
    public final int track;

    public FixedTrackSelection(TrackGroup group, int track) {
        this.group = group;
        this.track = track;
    }

    @Override
    public Format o() {
        return group.getFormat(track);
    }

    @Override
    public int getSelectedIndex() {
        return 0;
    }

    @Override
    public TrackGroup j() {
        return group;
    }

    @Override
    public int length() {
        return 1;
    }

    /**
     * Ignores index, as does getIndexInTrackGroup; in the library both read one-element arrays, so
     * only index 0 works there.
     */
    @Override
    public Format getFormat(int index) {
        return group.getFormat(track);
    }

    @Override
    public int getIndexInTrackGroup(int index) {
        return track;
    }
}
