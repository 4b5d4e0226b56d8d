/**
 * Stand-in: the R8 name exoplayer.a_2 for the media engine's ExoPlayerImpl, as some project files call it; a
 * plain subclass of ExoPlayerImpl with the fields those files read (F/G/H/I pending acks and discontinuity,
 * i0/j0 masking index/position, o holder snapshots, L commands, M media metadata, f wrapping player, static k0;
 * o0 period position to window position, F0 apply a new PlaybackInfo).
 */
package com.bitmovin.media3.exoplayer;

import com.bitmovin.media3.common.MediaMetadata;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Timeline;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends ExoPlayerImpl {
    /** A counter the fork keeps for player instances. */
    public static int k0;

    /** pendingOperationAcks. */
    public int F;
    /** pendingDiscontinuityReason. */
    public int G;
    /** pendingDiscontinuity. */
    public boolean H;
    /** pendingPlayWhenReadyChangeReason. */
    public int I;
    /** maskingWindowIndex. */
    public int i0 = -1;
    /** maskingWindowPositionMs. */
    public long j0;
    /** mediaSourceHolderSnapshots. */
    public final List<d_2> o = new ArrayList<>();
    /** availableCommands. */
    public Player.Commands L;
    /** mediaMetadata. */
    public MediaMetadata M;
    /** wrappingPlayer. */
    public Player f;

    public a_2(ExoPlayer.Builder builder) {
        super(builder);
        k0++;
    }

    /** periodPositionUsToWindowPositionUs: the period's offset in its window added. */
    public long o0(Timeline timeline, com.bitmovin.media3.common.MediaPeriodId periodId, long positionUs) {
        Timeline.Period period = timeline.i(periodId.a, new Timeline.Period());
        return positionUs + period.positionInWindowUs;
    }

    /**
     * updatePlaybackInfo, as far as this stand-in keeps state: the new info replaces h0 (with its position),
     * and a changed playback state is told to the listeners.
     */
    public void F0(PlaybackInfo playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        PlaybackInfo previous = h0;
        h0 = playbackInfo;
        if (previous.playbackState != playbackInfo.playbackState) {
            int state = playbackInfo.playbackState;
            l.forEach(listener -> listener.onPlaybackStateChanged(state));
        }
    }

    /** componentListener. */
    public static class b_2 {
        public final a_2 this$0;

        public b_2(a_2 player) {
            this.this$0 = player;
        }
    }

    /** MediaSourceHolderSnapshot: a uid and the timeline of one source. */
    public static class d_2 {
        public final Object a;
        public Timeline b;

        public d_2(Object uid, Timeline timeline) {
            this.a = uid;
            this.b = timeline;
        }
    }
}
