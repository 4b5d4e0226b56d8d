/** Stand-in: the media engine's TrackSelectorResult (c = the selections, one per renderer). */
package com.bitmovin.media3.exoplayer.trackselection;

public final class TrackSelectorResult {
    public final int length;
    /** selections. */
    public final ExoTrackSelection[] c;

    public TrackSelectorResult(ExoTrackSelection[] selections) {
        this.c = selections;
        this.length = selections.length;
    }

    public boolean isRendererEnabled(int index) {
        return c[index] != null;
    }
}
