/** Stand-in: the media engine's TrackSelectorResult (c = the selections, one per renderer; tracks; info = the selector's mapping). */
package com.bitmovin.media3.exoplayer.trackselection;

import com.bitmovin.media3.common.Tracks;

public final class TrackSelectorResult {
    public final int length;
    /** selections. */
    public final ExoTrackSelection[] c;
    /** The track groups with their support and which of their tracks are selected. */
    public final Tracks tracks;
    /** What the selector keeps about this selection (a MappingTrackSelector gives its MappedTrackInfo), or null. */
    public final Object info;

    public TrackSelectorResult(ExoTrackSelection[] selections) {
        this(selections, Tracks.EMPTY, null);
    }

    public TrackSelectorResult(ExoTrackSelection[] selections, Tracks tracks, Object info) {
        this.c = selections;
        this.length = selections.length;
        this.tracks = tracks;
        this.info = info;
    }

    public boolean isRendererEnabled(int index) {
        return c[index] != null;
    }
}
