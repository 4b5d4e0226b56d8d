/** Stand-in: the media engine's TrackSelector: picks tracks for the renderers. */
package com.bitmovin.media3.exoplayer.trackselection;

public abstract class TrackSelector {
    public InvalidationListener listener;

    public void init(InvalidationListener listener) {
        this.listener = listener;
    }

    /** invalidate: tells the player the selections must be made again. */
    protected final void invalidate() {
        if (listener != null) {
            listener.onTrackSelectionsInvalidated();
        }
    }

    /** onSelectionActivated: told the info of the selection the player now plays with. */
    public void onSelectionActivated(Object info) {
    }

    public void release() {
        listener = null;
    }

    /** release. */
    public final void f() {
        release();
    }

    public interface InvalidationListener {
        void onTrackSelectionsInvalidated();
    }
}
