/** Stand-in: the media engine's TrackSelection: some tracks chosen from one TrackGroup. */
package com.bitmovin.media3.exoplayer.trackselection;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;

public interface TrackSelection {
    /** getTrackGroup. */
    TrackGroup j();

    int length();

    Format getFormat(int index);

    int getIndexInTrackGroup(int index);
}
