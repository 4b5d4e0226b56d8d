/*
 * Drives playback on a remote cast receiver and mirrors the receiver's reported state into the
 * shared playback store. Load, speed and time-shift commands go straight to the messaging service
 * or the remote loader. Play, pause and seek go through runOnHandler with the main handler. Each
 * incoming remote player-state message goes to syncRemotePlayerState, which compares it with the
 * previous one kept in remotePlayerState and dispatches actions and events only on changes.
 * Cast-started events reset the speed, a listener on the cast context emits availability events,
 * and dispose unregisters these hooks.
 */
package com.bitmovin.player.core.playback;

import android.os.Handler;

import com.bitmovin.player.api.SeekMode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.playlist.ReplayMode;
import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.core.actions.PlayerAction;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.cast.RemoteMediaLoader;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.internal.ThreadingUtil;
import com.bitmovin.player.core.playback2.PlayerState2;
import com.bitmovin.player.core.playback2.PlayerStates2;
import com.bitmovin.player.event.PrivateCastEvent;

import java.util.List;

public final class CastAwarePlaybackController implements PlaybackController2 {

    /**
     * Shared store that receives playback actions; its current playback value also decides whether
     * Play and Paused events are emitted.
     */
    public final PlaybackStateHolder store;
    public final SourceRepository sourceRepository;
    public final RemoteMediaLoader remoteMediaLoader;
    public final gb.b_2 castContext;
    public final CastMessagingService castMessagingService;
    public final Handler mainHandler;
    public final EventEmitter2 eventEmitter;
    public final PlayerSetup playerSetup;
    /**
     * Last speed accepted by setPlaybackSpeed; it is sent with playlist loads and is reset to 1.0
     * on construction, on cast start and on dispose.
     */
    public float playbackSpeed;
    /**
     * Most recent state reported by the receiver; getDroppedFrames, isLive and seek read it, and
     * each new message is compared against it.
     */
    public PlayerState remotePlayerState;
    public final gb.f_2 castAvailabilityListener;

    public CastAwarePlaybackController(PlaybackStateHolder store, SourceRepository sourceRepository, RemoteMediaLoader remoteMediaLoader, gb.b_2 castContext, CastMessagingService castMessagingService, Handler mainHandler, EventEmitter2 eventEmitter, PlayerSetup playerSetup) {
        this.store = store;
        this.sourceRepository = sourceRepository;
        this.remoteMediaLoader = remoteMediaLoader;
        this.castContext = castContext;
        this.castMessagingService = castMessagingService;
        this.mainHandler = mainHandler;
        this.eventEmitter = eventEmitter;
        this.playerSetup = playerSetup;
        this.playbackSpeed = 1.0f;
        // Starts with every boolean flag false, so the first remote message that reports finished,
        // playing or paused counts as a change.
        this.remotePlayerState = new PlayerState(false, false, false, false, false, false, false, false, 0, 0.0d, null, null, 0, 0.0d, 0.0d, 0.0d, null, null, null, null, null, null, 4194303, null);
        this.castAvailabilityListener = new gb.f_2() {
            // Starts at 1, so the first reported state other than 1 counts as a change.
            public int previousState = 1;

            // Ignores a repeated state; otherwise it emits an event only when the state leaves 1
            // or enters 1, and it records the new state either way. For example, 1 to 3 emits, 3
            // to 2 emits nothing, and 2 to 1 emits.
            @Override
            public void b(int castState) {
                int previous = this.previousState;
                if (castState == previous) {
                    return;
                }
                if (previous == 1) {
                    EventEmitter2 emitter = CastAwarePlaybackController.this.eventEmitter;
                    PlayerEvent.CastAvailable castAvailable = new PlayerEvent.CastAvailable();
                    emitter.emit(castAvailable);
                } else if (castState == 1) {
                    EventEmitter2 emitter = CastAwarePlaybackController.this.eventEmitter;
                    PlayerEvent.CastAvailable castAvailable = new PlayerEvent.CastAvailable();
                    emitter.emit(castAvailable);
                }
                this.previousState = castState;
            }
        };
        this.playbackSpeed = 1.0f;
        // Hooks cast-start events to the speed reset and remote player-state messages to
        // syncRemotePlayerState, then attaches the availability listener to the cast context.
        eventEmitter.on(jl.c0_2.a(PlayerEvent.CastStarted.class), new CastStartedReceiver(this));
        castMessagingService.on(jl.c0_2.a(PrivateCastEvent.PlayerState.class), new RemoteStateReceiver(this));
        castContext.a(this.castAvailabilityListener);
    }

    /**
     * Reads whether the store is active before any dispatch, swaps in the new remote state, then
     * handles at most one change, with finished taking priority over playing and playing over
     * paused. Example: previous state paused, new state playing, store not active: dispatches
     * Play, emits a Play event at the reported time, then dispatches Playing. A message that only
     * repeats flags that were already set dispatches nothing.
     */
    public static final void syncRemotePlayerState(CastAwarePlaybackController controller, PrivateCastEvent.PlayerState event) {
        boolean isPlaybackActive = PlayerStates2.isPlaybackActive(controller.store.getPlaybackState().playback.getValue());
        PlayerState previousState = controller.remotePlayerState;
        PlayerState newState = event.playerState;
        controller.remotePlayerState = newState;
        if (newState.isFinished && !previousState.isFinished) {
            controller.store.dispatch(new PlayerAction.UpdatePlayback(PlayerState2.Finished));
            return;
        }
        if (controller.remotePlayerState.isPlaying && !previousState.isPlaying) {
            controller.store.dispatch(new PlayerAction.UpdatePlayback(PlayerState2.Play));
            // Emits the Play event only when the store was not already active before this message.
            if (!isPlaybackActive) {
                EventEmitter2 emitter = controller.eventEmitter;
                PlayerEvent.Play play = new PlayerEvent.Play(event.playerState.currentTime);
                emitter.emit(play);
            }
            controller.store.dispatch(new PlayerAction.UpdatePlayback(PlayerState2.Playing));
            return;
        }
        if (controller.remotePlayerState.isPaused && !previousState.isPaused) {
            controller.store.dispatch(new PlayerAction.UpdatePlayback(PlayerState2.Paused));
            // Emits Paused and CastPaused only if playback was active before this message.
            if (isPlaybackActive) {
                controller.eventEmitter.emit(new PlayerEvent.Paused(event.playerState.currentTime));
                controller.eventEmitter.emit(new PlayerEvent.CastPaused());
            }
        }
    }

    @Override
    public void dispose() {
        // Unregistration passes new function references bound to this controller with the same
        // target name and signature as the registered ones, not the registered instances.
        this.eventEmitter.off(new CastStartedListener(this));
        this.castContext.h(this.castAvailabilityListener);
        this.castMessagingService.off(new RemoteStateListener(this));
        this.playbackSpeed = 1.0f;
    }

    @Override
    public int getDroppedFrames() {
        // Reads the value from the last stored remote state instead of keeping a local counter.
        return this.remotePlayerState.totalDroppedFrames;
    }

    @Override
    public float getPlaybackSpeed() {
        return this.playbackSpeed;
    }

    @Override
    public boolean isLive() {
        return this.remotePlayerState.isLive;
    }

    @Override
    public void loadPlaylist() {
        // Sends every source in the repository to the receiver as one playlist.
        List<PlayerSource> all = this.sourceRepository.getAll();
        ReplayMode replayMode = this.playerSetup.getPlaylistOptions().replayMode;
        int startIndex;
        // Only the replay mode with ordinal 1 starts the remote playlist at its last entry.
        switch (replayMode.ordinal()) {
            case 1:
                startIndex = a.b_2.l(all);
                break;
            default:
                startIndex = 0;
                break;
        }
        // Sends the full list with the stored speed and the chosen start index.
        this.remoteMediaLoader.loadPlaylist(new PlaylistConfig(all), this.playbackSpeed, Boolean.TRUE, startIndex, 0.0d, true);
    }

    @Override
    public void loadSource(PlayerSource playerSource, double startTime) {
        // Single sources bypass the remote loader and go through the messaging service with the
        // caller's start time.
        this.castMessagingService.load(playerSource, startTime);
    }

    @Override
    public void pause() {
        // Runs the pause work through runOnHandler with the main handler.
        ThreadingUtil.INSTANCE.runOnHandler(this.mainHandler, new l0.b_2(this, 1));
    }

    @Override
    public void play() {
        // Runs the play work through runOnHandler with the main handler.
        ThreadingUtil.INSTANCE.runOnHandler(this.mainHandler, new u2.e_2(this, 0));
    }

    @Override
    public void seek(final double time) {
        // Drops seeks while the last remote state reports a live stream; otherwise it forwards the
        // time through the main handler.
        if (this.remotePlayerState.isLive) {
            return;
        }
        ThreadingUtil.INSTANCE.runOnHandler(this.mainHandler, new u2.f_2(this, time));
    }

    @Override
    public void seekTo(double time) {
        // Behaves exactly like seek, including the live check.
        seek(time);
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        // Ignores zero and negative speeds and keeps the stored speed. Example: 0 or -1 does
        // nothing, while 2.0 is stored and sent to the receiver.
        if (speed <= 0.0f) {
            return;
        }
        this.playbackSpeed = speed;
        this.castMessagingService.setPlaybackSpeed(speed);
    }

    /**
     * Has no effect in this controller.
     */
    @Override
    public void setPlaybackVolume(float volume) {
    }

    /**
     * Has no effect in this controller.
     */
    @Override
    public void setSeekMode(SeekMode seekMode) {
    }

    @Override
    public void timeShift(double offset) {
        this.castMessagingService.timeShift(offset);
    }

    @Override
    public void timeShiftTo(double offset) {
        // Forwards the offset unchanged to timeShift.
        timeShift(offset);
    }
}
