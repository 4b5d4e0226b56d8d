/**
 * Stand-in: the media engine's PlaybackInfo: a snapshot of timeline, state and track selection result (i); a
 * playback.ListenerHolder (the same class under the name other files use: period, positions, isPlaying).
 */
package com.bitmovin.media3.exoplayer;

import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.trackselection.TrackSelectorResult;

public class PlaybackInfo extends playback.ListenerHolder {
    public final Timeline timeline;
    public final int playbackState;
    public final boolean playWhenReady;
    public final boolean isLoading;
    /** trackSelectorResult. */
    public final TrackSelectorResult i;

    public PlaybackInfo(Timeline timeline, int playbackState, boolean playWhenReady, boolean isLoading, TrackSelectorResult trackSelectorResult) {
        super(playbackState);
        super.playWhenReady = playWhenReady;
        this.timeline = timeline;
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
        this.isLoading = isLoading;
        this.i = trackSelectorResult;
    }
}
