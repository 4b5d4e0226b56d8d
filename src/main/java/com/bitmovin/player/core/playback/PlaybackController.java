/*
 * Controls playback on a media3-based engine. It forwards play, pause, speed and seek-mode
 * settings to the engine, and routes source seeks through SeekService and time shifts through
 * SourceSeeker. The constructor registers engine listeners that turn first-frame, dropped-frame
 * and video-size callbacks into player events, and subscribes to DVR-window-exceeded events.
 * dispose undoes each of these registrations. When the DVR window is exceeded, a zero time shift
 * runs at once if playback is active; otherwise timeShiftPending defers it to the next play(), and
 * any explicit time shift clears that flag.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.VideoSize;
import com.bitmovin.media3.exoplayer.SeekParameters;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.player.api.SeekMode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.playlist.ReplayMode;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.actions.PlaybackStateKt;
import com.bitmovin.player.core.cast2.SeekService;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.mime.TimeUnitsKt;
import com.bitmovin.player.core.playback2.PlayerState2;
import com.bitmovin.player.core.playback2.PlayerStates2;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.CoroutineScope;

public final class PlaybackController implements PlaybackController2 {
    public final CoroutineScope scope;
    /**
     * Running total of dropped frames from the analytics listener, returned by getDroppedFrames
     * and never reset after construction.
     */
    public int droppedVideoFrames;
    /**
     * Set last in dispose; only onDvrWindowExceeded checks it, and the other methods still reach
     * the engine after disposal.
     */
    public boolean disposed;
    /**
     * True while a zero time shift is owed after a DVR-window event that arrived when playback was
     * not active; play() consumes it, and timeShift and timeShiftTo clear it.
     */
    public boolean timeShiftPending;
    /**
     * Last non-negative value given to setPlaybackVolume. While it is non-zero, the engine runs at
     * this value and setPlaybackSpeed only records its argument.
     */
    public float playbackRate;
    /**
     * Starts at 1.0 and is what getPlaybackSpeed reports, even while playbackRate drives the
     * engine.
     */
    public float playbackSpeed;
    public final Player.Listener playerListener;
    public final AnalyticsListener analyticsListener;
    public final PlaybackStateHolder store;
    public final EventEmitter2 eventEmitter;
    public final PlayerSetup configService;
    public final PlayerEngine exoPlayer;
    public final SourceRepository sourceProvider;
    public final SourceSeeker timeShiftService;
    public final SeekService seekService;

    public PlaybackController(ScopeProvider scopeProvider, PlaybackStateHolder store, EventEmitter2 eventEmitter, PlayerSetup configService, PlayerEngine exoPlayer, SourceRepository sourceProvider, SourceSeeker timeShiftService, SeekService seekService) {
        super();
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.configService = configService;
        this.exoPlayer = exoPlayer;
        this.sourceProvider = sourceProvider;
        this.timeShiftService = timeShiftService;
        this.seekService = seekService;
        this.scope = ScopeProvider.DefaultImpls.createScope(scopeProvider, null, 1, null);
        this.playbackSpeed = 1.0f;
        Player.Listener listener = new Player.Listener() {
            @Override  // com.bitmovin.media3.common.Player$Listener
            public void onRenderedFirstFrame() {
                PlaybackController.this.eventEmitter.emit(new PlayerEvent.RenderFirstFrame());
            }
        };
        this.playerListener = listener;
        AnalyticsListener analytics = new AnalyticsListener() {
            @Override  // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
            public void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
                PlaybackController controller = PlaybackController.this;
                // Each batch is added to the total before the event is emitted, and elapsedMs is
                // converted to seconds for the event.
                controller.droppedVideoFrames += droppedFrames;
                controller.eventEmitter.emit(new PlayerEvent.DroppedVideoFrames(droppedFrames, TimeUnitsKt.millisToSeconds(elapsedMs)));
            }

            @Override  // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
            public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
                Float pixelAspectRatio;
                // An UNKNOWN size leaves the ratio null, so no event is emitted for it.
                if (videoSize.equals(VideoSize.UNKNOWN)) {
                    pixelAspectRatio = null;
                } else {
                    int height = videoSize.height;
                    // A zero height yields 1.0 instead of dividing by zero.
                    if (height == 0) {
                        pixelAspectRatio = 1.0f;
                    } else {
                        // Width times pixel ratio over height gives the displayed aspect ratio.
                        // For example, 720x576 with pixel ratio 1.4222 gives 1023.98/576 ≈ 1.778,
                        // and 1920x1080 with 1.0 gives ≈ 1.778.
                        pixelAspectRatio = videoSize.width * videoSize.pixelWidthHeightRatio / height;
                    }
                }
                if (pixelAspectRatio != null) {
                    PlaybackController.this.eventEmitter.emit(new PlayerEvent.VideoSizeChanged(videoSize.width, videoSize.height, pixelAspectRatio));
                }
            }
        };
        this.analyticsListener = analytics;
        DvrWindowExceededSubscriber subscriber = new DvrWindowExceededSubscriber(this);
        // The handler registered here is removed in dispose by passing an equivalent bound
        // reference, not this instance.
        eventEmitter.on(jl.c0_2.a(PlayerEvent.DvrWindowExceeded.class), subscriber);
        this.droppedVideoFrames = 0;
        this.timeShiftPending = false;
        // These are the same listener instances that dispose later removes from the engine.
        exoPlayer.addListener(this.playerListener);
        exoPlayer.addAnalyticsListener(this.analyticsListener);
    }

    /**
     * Static so that the function-reference wrappers can call it with their bound controller.
     * After dispose, incoming events are ignored.
     */
    public static final void onDvrWindowExceeded(PlaybackController controller) {
        if (!controller.disposed) {
            controller.timeShiftPending = true;
            // If playback is active, the flag is cleared and the shift runs now. Otherwise the
            // flag stays true until play() or an explicit time shift.
            if (PlayerStates2.isPlaybackActive(controller.getPlaybackState())) {
                controller.timeShiftPending = false;
                controller.timeShift(0.0);
            }
        }
    }

    @Override  // com.bitmovin.player.core.playback.PlaybackController2
    public void dispose() {
        tl.d0_2.b(this.scope);
        // A new wrapper is built here because the original subscriber instance is not kept.
        this.eventEmitter.off(new DvrWindowExceededUnsubscriber(this));
        this.exoPlayer.removeListener(this.playerListener);
        this.exoPlayer.removeAnalyticsListener(this.analyticsListener);
        this.disposed = true;
    }

    public final PlayerState2 getPlaybackState() {
        // Reads the current value of the store's playback state at call time.
        return this.store.getPlaybackState().playback.getValue();
    }

    @Override  // com.bitmovin.player.core.playback.PlaybackController2
    public float getPlaybackSpeed() {
        return this.playbackSpeed;
    }

    @Override  // com.bitmovin.player.core.playback.PlaybackController2
    public boolean isLive() {
        // With no current source, the answer is false rather than an error.
        PlayerSource source = this.sourceProvider.getCurrentOrNull();
        return source != null && source.isLive();
    }

    @Override  // com.bitmovin.player.core.playback.PlaybackController2
    public void loadPlaylist() {
        PlayerSource source;
        ReplayMode replayMode = this.configService.getPlaylistOptions().replayMode;
        // The replay mode decides which source of the playlist playback restarts from
        if (replayMode.ordinal() == 1) {
            source = yk.p_2.S(this.sourceProvider.getAll());
        }
        else {
            source = yk.p_2.N(this.sourceProvider.getAll());
        }
        // keepPlayingState is false here; PlaybackStateKt.play then starts playback through the
        // store.
        this.performSeek(source, 0.0, false);
        PlaybackStateKt.play(this.store, this.eventEmitter);
    }

    @Override  // com.bitmovin.player.core.playback.PlaybackController2
    public void loadSource(PlayerSource source, double time) {
        // The playing state is kept unless playback has finished.
        this.performSeek(source, time, this.getPlaybackState() != PlayerState2.Finished);
    }

    @Override  // com.bitmovin.player.core.playback.PlaybackController2
    public void pause() {
        this.exoPlayer.setPlayWhenReady(false);
    }

    @Override  // com.bitmovin.player.core.playback.PlaybackController2
    public void play() {
        this.exoPlayer.setPlayWhenReady(true);
        // A time shift deferred by a DVR-window event runs on the first play after it, once
        // playWhenReady is set.
        if (this.timeShiftPending) {
            this.timeShiftPending = false;
            this.timeShift(0.0);
        }
    }

    @Override  // com.bitmovin.player.core.playback.PlaybackController2
    public void seek(double time) {
        // Unlike seekTo, which always passes false, seek keeps the playing state unless playback
        // has finished.
        boolean keepPlayingState = this.getPlaybackState() != PlayerState2.Finished;
        this.performSeek(this.sourceProvider.getCurrent(), time, keepPlayingState);
    }

    @Override  // com.bitmovin.player.core.playback.PlaybackController2
    public void seekTo(double time) {
        this.performSeek(this.sourceProvider.getCurrent(), time, false);
    }

    @Override  // com.bitmovin.player.core.playback.PlaybackController2
    public void setPlaybackSpeed(float speed) {
        // Zero and negative speeds are ignored, so playbackSpeed stays positive.
        if (speed <= 0.0f) {
            return;
        }
        this.playbackSpeed = speed;
        // The engine is updated only while playbackRate is zero. Example: after
        // setPlaybackVolume(1.5), setPlaybackSpeed(2) stores 2 but the engine stays at 1.5 until
        // setPlaybackVolume(0).
        if (this.playbackRate == 0.0f) {
            this.exoPlayer.setPlaybackParameters(new PlaybackParameters(speed, this.exoPlayer.getPlaybackParameters().pitch));
        }
    }

    @Override  // com.bitmovin.player.core.playback.PlaybackController2
    public void setPlaybackVolume(float volume) {
        // Negative values are ignored. Zero hands the engine back to playbackSpeed, and any other
        // value becomes the engine speed; pitch is kept from the current parameters in both cases.
        if (volume < 0.0f) {
            return;
        }
        this.playbackRate = volume;
        if (volume == 0.0f) {
            this.exoPlayer.setPlaybackParameters(new PlaybackParameters(this.playbackSpeed, this.exoPlayer.getPlaybackParameters().pitch));
            return;
        }
        this.exoPlayer.setPlaybackParameters(new PlaybackParameters(this.playbackRate, this.exoPlayer.getPlaybackParameters().pitch));
    }

    @Override  // com.bitmovin.player.core.playback.PlaybackController2
    public void setSeekMode(SeekMode seekMode) {
        // A null mode falls back to Exact.
        SeekMode mode = seekMode != null ? seekMode : SeekMode.Exact;
        SeekParameters seekParams;
        switch (mode) {
            case Exact:
                seekParams = SeekParameters.EXACT;
                break;
            case NextSync:
                seekParams = SeekParameters.NEXT_SYNC;
                break;
            case ClosestSync:
                seekParams = SeekParameters.CLOSEST_SYNC;
                break;
            case PreviousSync:
                seekParams = SeekParameters.PREVIOUS_SYNC;
                break;
            default:
                // Thrown for any SeekMode value not handled above.
                throw new NoWhenBranchMatchedException();
        }
        this.exoPlayer.setSeekParameters(seekParams);
    }

    @Override  // com.bitmovin.player.core.playback.PlaybackController2
    public void timeShift(double direction) {
        // true makes the shift relative; timeShiftTo passes false. Both clear the pending flag so
        // a deferred shift cannot also run on the next play().
        this.timeShiftService.seek(direction, true);
        this.timeShiftPending = false;
    }

    @Override  // com.bitmovin.player.core.playback.PlaybackController2
    public void timeShiftTo(double time) {
        this.timeShiftService.seek(time, false);
        this.timeShiftPending = false;
    }

    public final void performSeek(PlayerSource playable, double time, boolean keepPlayingState) {
        // Every source seek (seek, seekTo, loadSource, loadPlaylist) goes through this method.
        this.seekService.seek(playable, time, keepPlayingState);
    }

    @Override  // com.bitmovin.player.core.playback.PlaybackController2
    public int getDroppedFrames() {
        return this.droppedVideoFrames;
    }
}
