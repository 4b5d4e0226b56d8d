/** Stand-in: the media engine's ExoTrackSelection: a TrackSelection with one currently selected track. */
package com.bitmovin.media3.exoplayer.trackselection;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;

public interface ExoTrackSelection extends TrackSelection {
    /** getSelectedFormat. */
    Format o();

    int getSelectedIndex();

    /** Builds selections; one per definition, null where a definition is null. */
    interface Factory {
        ExoTrackSelection[] createTrackSelections(Definition[] definitions);
    }

    /** A track group and the indices of the tracks in it that may be selected. */
    final class Definition {
        public final TrackGroup group;
        public final int[] tracks;
        public final int type;

        public Definition(TrackGroup group, int[] tracks, int type) {
            this.group = group;
            this.tracks = tracks;
            this.type = type;
        }

        public Definition(TrackGroup group, int... tracks) {
            this(group, tracks, 0);
        }
    }
}
