/*
 * Translates the local engine's play-when-ready flag and playback state into store actions and
 * public events. A listener added in the constructor forwards two engine callbacks to
 * onPlayWhenReadyChanged and onPlaybackStateChanged. It drops them while the store reports a
 * remote connection as connected or connecting. The constructor also runs both handlers once with
 * the engine's current values. Both handlers read whether the store is active before dispatching.
 * Ready is emitted at most once per instance, and dispose sets a flag that every forwarding
 * callback checks first.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.media3.common.AudioAttributes;
import com.bitmovin.media3.common.DeviceInfo;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.MediaMetadata;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.common.PlaybackException;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.TrackSelectionParameters;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.common.VideoSize;
import com.bitmovin.media3.common.text.CueGroup;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.actions.PlayerAction;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.connection.ConnectionStateKt;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback2.PlayerState2;
import com.bitmovin.player.core.playback2.PlayerStates2;
import com.bitmovin.player.core.playback2.SeekCommand;
import com.bitmovin.player.core.playback2.SeekOrigin;

import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class ExoPlayerStateSynchronizer implements Disposable {

    public final PlaybackStateHolder store;
    public final EventEmitter2 eventEmitter;
    public final PlayerEngine exoPlayer;
    /**
     * Set on the first pass through state 3 and never cleared, so Ready fires at most once for
     * this instance.
     */
    public boolean readyEmitted;
    /**
     * Checked first by both forwarding callbacks, so calls that arrive after dispose are ignored.
     */
    public boolean disposed;
    public final Player.Listener listener = new Player.Listener() {
        // Skipped while disposed or while a remote connection is connected or connecting. The
        // play-when-ready handler runs unless the reported state is 1; the state handler always
        // runs. Both read the engine's current playback state, not the reported argument.
        @Override
        public void O0(boolean playWhenReady, int playbackState) {
            if (ExoPlayerStateSynchronizer.this.disposed) {
                return;
            }
            if (!ConnectionStateKt.isConnectedOrConnecting(ExoPlayerStateSynchronizer.this.store.getActionStore().remoteConnection.getValue())) {
                if (playbackState != 1) {
                    ExoPlayerStateSynchronizer.this.onPlayWhenReadyChanged(playWhenReady, ExoPlayerStateSynchronizer.this.exoPlayer.getPlaybackState());
                }
                ExoPlayerStateSynchronizer.this.onPlaybackStateChanged(ExoPlayerStateSynchronizer.this.exoPlayer.getPlaybackState());
            }
        }

        // Captures the playhead mode before handling the new state, so the later reset can tell
        // whether handling replaced it.
        @Override
        public void X(int playbackState) {
            if (ExoPlayerStateSynchronizer.this.disposed) {
                return;
            }
            if (!ConnectionStateKt.isConnectedOrConnecting(ExoPlayerStateSynchronizer.this.store.getActionStore().remoteConnection.getValue())) {
                SeekCommand value = ExoPlayerStateSynchronizer.this.store.getPlaybackState().playheadMode.getValue();
                ExoPlayerStateSynchronizer.this.onPlaybackStateChanged(playbackState);
                // Once ready, clear the playhead mode unless it changed while handling the state.
                if (playbackState == 3 && Objects.equals(ExoPlayerStateSynchronizer.this.store.getPlaybackState().playheadMode.getValue(), value)) {
                    ExoPlayerStateSynchronizer.this.store.dispatch(new PlayerAction.SetPlayheadMode(SeekCommand.None.INSTANCE));
                }
            }
        }

        // The remaining callbacks are empty; only the two above feed the store.
        @Override
        public void D0(Timeline timeline, int reason) {
        }

        @Override
        public void E0(Player.Events events) {
        }

        @Override
        public void F(PlaybackParameters playbackParameters) {
        }

        @Override
        public void G0(boolean flag, int value) {
        }

        @Override
        public void H0(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        }

        @Override
        public void I0(int value) {
        }

        @Override
        public void K(VideoSize videoSize) {
        }

        @Override
        public void M(Metadata metadata) {
        }

        @Override
        public void N0(long value) {
        }

        @Override
        public void R(int value) {
        }

        @Override
        public void S(boolean flag) {
        }

        @Override
        public void S0(AudioAttributes audioAttributes) {
        }

        @Override
        public void T0(PlaybackException playbackException) {
        }

        @Override
        public void U(DeviceInfo deviceInfo) {
        }

        @Override
        public void W(MediaItem mediaItem, int reason) {
        }

        @Override
        public void X0(boolean flag) {
        }

        @Override
        public void Y(TrackSelectionParameters trackSelectionParameters) {
        }

        @Override
        public void a0(Player.Commands commands) {
        }

        @Override
        public void f(boolean flag) {
        }

        @Override
        public void f0(int value, boolean flag) {
        }

        @Override
        public void j0() {
        }

        @Override
        public void k0(PlaybackException playbackException) {
        }

        @Override
        public void l(CueGroup cueGroup) {
        }

        @Override
        public void p0(int width, int height) {
        }

        @Override
        public void s0(Tracks tracks) {
        }

        @Override
        public void t0(int value) {
        }

        @Override
        public void v(List list) {
        }

        @Override
        public void v0(MediaMetadata mediaMetadata) {
        }

        @Override
        public void w0(boolean flag) {
        }

        @Override
        public void z0(float value) {
        }
    };

    public ExoPlayerStateSynchronizer(PlaybackStateHolder store, EventEmitter2 eventEmitter, PlayerEngine exoPlayer) {
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.exoPlayer = exoPlayer;
        // Attaches the listener, then runs the play-when-ready handler before the state handler
        // with the engine's current values, so an engine that is already ready or playing is
        // reflected in the store at once.
        exoPlayer.addListener(this.listener);
        onPlayWhenReadyChanged(exoPlayer.getPlayWhenReady(), exoPlayer.getPlaybackState());
        onPlaybackStateChanged(exoPlayer.getPlaybackState());
    }

    @Override
    public void dispose() {
        // Sets the flag before removing the listener, so a callback that is already under way
        // returns early.
        this.disposed = true;
        this.exoPlayer.removeListener(this.listener);
    }

    /**
     * Handles states 2, 3 and 4 and ignores any other value. Example: state 3 while the store is
     * active emits Ready if it was not yet emitted and dispatches Playing. State 3 while inactive
     * only emits Ready the first time. State 4 dispatches Finished.
     */
    public void onPlaybackStateChanged(int playbackState) {
        boolean isPlaybackActive = PlayerStates2.isPlaybackActive(this.store.getPlaybackState().playback.getValue());
        if (playbackState != 2) {
            if (playbackState != 3) {
                if (playbackState == 4) {
                    this.store.dispatch(new PlayerAction.UpdatePlayback(PlayerState2.Finished));
                    return;
                }
                return;
            }
            if (!this.readyEmitted) {
                this.readyEmitted = true;
                this.eventEmitter.emit(new PlayerEvent.Ready());
            }
            if (isPlaybackActive) {
                this.store.dispatch(new PlayerAction.UpdatePlayback(PlayerState2.Playing));
                return;
            }
            return;
        }
        // For state 2, the stall decision depends on the pending playhead mode.
        SeekCommand value = this.store.getPlaybackState().playheadMode.getValue();
        SeekOrigin seekOrigin = SeekOrigin.Internal;
        // Buffering counts as a stall unless a seek or time shift started outside the player is pending.
        boolean isStall = true;
        if (!(value instanceof SeekCommand.None)) {
            if (value instanceof SeekCommand.Seek) {
                isStall = ((SeekCommand.Seek) value).origin == seekOrigin;
            } else if (value instanceof SeekCommand.TimeShift) {
                isStall = ((SeekCommand.TimeShift) value).origin == seekOrigin;
            } else {
                // Any SeekCommand other than None, Seek or TimeShift throws here.
                throw new NoWhenBranchMatchedException();
            }
        }
        // Example: a pending Seek whose origin is not Internal gives isStall false, so no Stalled
        // is dispatched. With None or an Internal origin, Stalled is dispatched only if playback
        // is active.
        if (isStall && isPlaybackActive) {
            this.store.dispatch(new PlayerAction.UpdatePlayback(PlayerState2.Stalled));
        }
    }

    /**
     * When true, dispatches Play, emits Play at the store's playback time if playback was not
     * active, and dispatches Playing only when the given state is 3. When false, dispatches Paused
     * and emits Paused only if playback was active, so a pause while already inactive updates the
     * store without an event.
     */
    public void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {
        boolean isPlaybackActive = PlayerStates2.isPlaybackActive(this.store.getPlaybackState().playback.getValue());
        if (playWhenReady) {
            this.store.dispatch(new PlayerAction.UpdatePlayback(PlayerState2.Play));
            if (!isPlaybackActive) {
                // Reads the playback time from the store, not from the engine.
                this.eventEmitter.emit(new PlayerEvent.Play(((Number) this.store.getPlaybackState().playbackTime.getValue()).doubleValue()));
            }
            if (playbackState == 3) {
                this.store.dispatch(new PlayerAction.UpdatePlayback(PlayerState2.Playing));
                return;
            }
            return;
        }
        this.store.dispatch(new PlayerAction.UpdatePlayback(PlayerState2.Paused));
        if (isPlaybackActive) {
            this.eventEmitter.emit(new PlayerEvent.Paused(((Number) this.store.getPlaybackState().playbackTime.getValue()).doubleValue()));
        }
    }
}
