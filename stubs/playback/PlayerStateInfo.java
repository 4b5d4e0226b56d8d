package playback;

import com.bitmovin.media3.common.Tracks;

/**
 * Stand-in: the media engine's PlaybackInfo under the name that two merged listener events read: the
 * loading flag and the track selection's tracks (trackSelection.tracks).
 */
public class PlayerStateInfo {
    /** The track selection result as far as read: the tracks it selected. */
    public static class TrackSelection {
        public final Tracks tracks;

        public TrackSelection(Tracks tracks) {
            this.tracks = tracks;
        }
    }

    public final TrackSelection trackSelection;
    public final boolean isLoading;

    public PlayerStateInfo(TrackSelection trackSelection, boolean isLoading) {
        this.trackSelection = trackSelection;
        this.isLoading = isLoading;
    }
}
