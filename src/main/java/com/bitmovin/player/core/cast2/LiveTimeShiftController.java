/*
 * Tracks time shift for live playback and keeps it near a target latency. The constructor
 * registers six event handlers that start or cancel two coroutine jobs in a scope of its own: a
 * LiveSyncBlock job started on live Play, and a TimeShiftBlock job started on pause, stall or time
 * shift. synchronize acts on a latency deviation by seeking or changing playback speed, and the
 * time-shift getters read the LiveEdgeTracker. setPlaybackService must be called before any Play,
 * Paused or stall event or getDuration call, since those throw while it is unset; dispose silences
 * all handlers through isDisposed and unregisters them.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.player.api.event.EventEmitter;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.live.LowLatencyConfig;
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.buffer.BufferGuard;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.engine.TimelineSourceKt;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.mime.TimeProvider;
import com.bitmovin.player.core.mime.TimeUnitsKt;
import com.bitmovin.player.core.playback.PlaybackController2;
import com.bitmovin.player.core.playback.PlayerSetup;
import com.bitmovin.player.core.playback2.PlayerStates2;

import ads.CoroutineUtils;
import blocks.LiveSyncBlock;
import blocks.TimeShiftBlock;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class LiveTimeShiftController implements TimeShiftController {

    public PlaybackController2 playbackService;

    /**
     * Job running LiveSyncBlock; cancelled on Paused and replaced on each live Play, so the
     * handlers never leave two running at once.
     */
    public Job syncJob;

    /**
     * Job running TimeShiftBlock; every start goes through startTimeShiftJob, which cancels the
     * previous one first.
     */
    public Job timeShiftJob;

    // Set when a seek was issued to catch up with the target latency, so the resulting TimeShift event is skipped
    public boolean isSyncSeekPending;

    /**
     * Once true, every handler returns without acting, covering events delivered during or after
     * dispose.
     */
    public boolean isDisposed;

    public final PlaybackStateHolder store;

    public final EventEmitter2 eventEmitter;

    public final PlayerSetup configService;

    public final BufferGuard bufferGuard;

    public final PlayerEngine exoPlayer;

    public final TimeProvider timeProvider;

    public final LiveEdgeTracker liveEdgeProvider;

    public final CoroutineScope scope;

    /**
     * Negated target of the last user time shift; -1 means unset, which a shift to 0 also
     * produces.
     */
    public double targetLatency;

    public long lastSynchronizationTime;

    /**
     * The handlers are kept in fields so dispose can pass these same instances to off.
     */
    public final Function1<PlayerEvent.Play, Unit> playHandler;

    public final Function1<PlayerEvent.Paused, Unit> pausedHandler;

    public final Function1<PlayerEvent.StallStarted, Unit> stallStartedHandler;

    public final Function1<PlayerEvent.StallEnded, Unit> stallEndedHandler;

    public final Function1<PlayerEvent.TimeShift, Unit> timeShiftHandler;

    public final Function1<PlayerEvent.PlaylistTransition, Unit> playlistTransitionHandler;

    /**
     * Re-read from the player config on every playlist transition.
     */
    public LowLatencyConfig lowLatencyConfig;

    public LiveTimeShiftController(ScopeProvider scopeProvider, PlaybackStateHolder playbackStateHolder, EventEmitter2 eventEmitter2, PlayerSetup playerSetup, BufferGuard bufferGuard, PlayerEngine playerEngine, TimeProvider mediaSourceFactory, LiveEdgeTracker liveEdgeTracker) {
        Intrinsics.checkNotNullParameter(scopeProvider, "scopeProvider");
        Intrinsics.checkNotNullParameter(playbackStateHolder, "store");
        Intrinsics.checkNotNullParameter(eventEmitter2, "eventEmitter");
        Intrinsics.checkNotNullParameter(playerSetup, "configService");
        Intrinsics.checkNotNullParameter(bufferGuard, "bufferGuard");
        Intrinsics.checkNotNullParameter(playerEngine, "exoPlayer");
        Intrinsics.checkNotNullParameter(mediaSourceFactory, "timeProvider");
        Intrinsics.checkNotNullParameter(liveEdgeTracker, "liveEdgeProvider");
        this.store = playbackStateHolder;
        this.eventEmitter = eventEmitter2;
        this.configService = playerSetup;
        this.bufferGuard = bufferGuard;
        this.exoPlayer = playerEngine;
        this.timeProvider = mediaSourceFactory;
        this.liveEdgeProvider = liveEdgeTracker;
        // Scope owned by this controller; both jobs launch in it and dispose hands it to
        // tl.d0_2.b.
        this.scope = scopeProvider.createScope(null);
        this.targetLatency = -1.0d;
        this.lastSynchronizationTime = -1L;
        // Play stops any time-shift job and, for live content, restarts synchronization,
        // cancelling the old sync job before launching a new one.
        this.playHandler = play -> {
            Intrinsics.checkNotNullParameter(play, "it");
            if (!this.isDisposed) {
                Job timeShift = this.timeShiftJob;
                if (timeShift != null) {
                    timeShift.cancel((CancellationException) null);
                }
                PlaybackController2 service = this.playbackService;
                if (service == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playbackService");
                    throw null;
                }
                if (service.isLive()) {
                    Job sync = this.syncJob;
                    if (sync != null) {
                        sync.cancel((CancellationException) null);
                    }
                    this.syncJob = CoroutineUtils.launch(this.scope, new LiveSyncBlock(this, null));
                }
            }
            return Unit.INSTANCE;
        };
        // Paused stops synchronization and, for live content, starts a time-shift job.
        this.pausedHandler = paused -> {
            Intrinsics.checkNotNullParameter(paused, "it");
            if (!this.isDisposed) {
                Job sync = this.syncJob;
                if (sync != null) {
                    sync.cancel((CancellationException) null);
                }
                PlaybackController2 service = this.playbackService;
                if (service == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playbackService");
                    throw null;
                }
                if (service.isLive()) {
                    startTimeShiftJob(this);
                }
            }
            return Unit.INSTANCE;
        };
        // A stall on live content starts a time-shift job while the sync job keeps running.
        this.stallStartedHandler = stallStarted -> {
            Intrinsics.checkNotNullParameter(stallStarted, "it");
            if (!this.isDisposed) {
                PlaybackController2 service = this.playbackService;
                if (service == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playbackService");
                    throw null;
                }
                if (service.isLive()) {
                    startTimeShiftJob(this);
                }
            }
            return Unit.INSTANCE;
        };
        this.stallEndedHandler = stallEnded -> {
            Intrinsics.checkNotNullParameter(stallEnded, "it");
            if (!this.isDisposed) {
                PlaybackController2 service = this.playbackService;
                if (service == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playbackService");
                    throw null;
                }
                // The time-shift job is cancelled only when the stall ends on live content that is
                // playing; a stall ending while paused leaves it running.
                if (service.isLive() && PlayerStates2.isPlaying(this.store.getPlaybackState().playback.getValue())) {
                    Job timeShift = this.timeShiftJob;
                    if (timeShift != null) {
                        timeShift.cancel((CancellationException) null);
                    }
                }
            }
            return Unit.INSTANCE;
        };
        // A time shift always restarts the time-shift job. If synchronize caused it, the pending
        // flag is consumed and the target is kept; otherwise a user shift to -20 sets
        // targetLatency to 20.
        this.timeShiftHandler = shift -> {
            Intrinsics.checkNotNullParameter(shift, "it");
            if (!this.isDisposed) {
                startTimeShiftJob(this);
                if (this.isSyncSeekPending) {
                    this.isSyncSeekPending = false;
                } else {
                    setTargetLatency(this, -shift.getTarget());
                }
            }
            return Unit.INSTANCE;
        };
        this.playlistTransitionHandler = transition -> {
            Intrinsics.checkNotNullParameter(transition, "it");
            if (!this.isDisposed) {
                this.lowLatencyConfig = this.configService.getPlayerConfig().getLiveConfig().getLowLatency();
            }
            return Unit.INSTANCE;
        };
        this.lowLatencyConfig = playerSetup.getPlayerConfig().getLiveConfig().getLowLatency();
        eventEmitter2.on(Reflection.getOrCreateKotlinClass(PlayerEvent.Play.class), this.playHandler);
        eventEmitter2.on(Reflection.getOrCreateKotlinClass(PlayerEvent.Paused.class), this.pausedHandler);
        eventEmitter2.on(Reflection.getOrCreateKotlinClass(PlayerEvent.StallStarted.class), this.stallStartedHandler);
        eventEmitter2.on(Reflection.getOrCreateKotlinClass(PlayerEvent.StallEnded.class), this.stallEndedHandler);
        eventEmitter2.on(Reflection.getOrCreateKotlinClass(PlayerEvent.TimeShift.class), this.timeShiftHandler);
        eventEmitter2.on(Reflection.getOrCreateKotlinClass(PlayerEvent.PlaylistTransition.class), this.playlistTransitionHandler);
    }

    // A value of 0 resets the target latency to unset (-1)
    public static final void setTargetLatency(LiveTimeShiftController controller, double latency) {
        // A shift target of 0 negates to -0.0, which also equals 0.0 here and so resets to -1.
        controller.targetLatency = latency == 0.0d ? -1.0d : latency;
    }

    // Emits DvrWindowExceeded when the playback position fell behind the start of the DVR window
    public static final boolean checkDvrWindowExceeded(LiveTimeShiftController controller) {
        Timeline timeline = controller.exoPlayer.getCurrentTimeline();
        boolean exceeded = false;
        // Only the timeline's first window is checked; with no window at index 0 the position
        // counts as outside.
        Timeline.Window window = TimelineSourceKt.getWindowAt(timeline, 0);
        boolean outsideWindow;
        if (window != null) {
            double windowTime = TimeUnitsKt.millisToSeconds(window.a());
            double tolerance = controller.configService.getRetryInterval();
            // Exceeded when position plus the retry-interval tolerance is below the window value
            // from a() in seconds plus the max time shift. For example window value 100 s, max
            // time shift -60, tolerance 2 and position 30 s give 32 < 40, so the event fires. A
            // NaN on either side also counts as exceeded.
            outsideWindow = !(TimeUnitsKt.millisToSeconds(controller.exoPlayer.getCurrentPosition()) + tolerance >= controller.getMaxTimeShift() + windowTime);
        } else {
            outsideWindow = true;
        }
        if (outsideWindow) {
            controller.eventEmitter.emit(new PlayerEvent.DvrWindowExceeded());
            exceeded = true;
        }
        return exceeded;
    }

    /**
     * Cancelling first keeps at most one TimeShiftBlock job launched here; every handler that
     * starts one goes through this method.
     */
    public static final void startTimeShiftJob(LiveTimeShiftController controller) {
        Job job = controller.timeShiftJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        controller.timeShiftJob = CoroutineUtils.launch(controller.scope, new TimeShiftBlock(controller, null));
    }

    @Override
    public final void dispose() {
        // Set first so any handler firing during teardown does nothing.
        this.isDisposed = true;
        tl.d0_2.b(this.scope);
        EventEmitter emitter = this.eventEmitter;
        emitter.off(this.playHandler);
        emitter.off(this.pausedHandler);
        emitter.off(this.stallStartedHandler);
        emitter.off(this.stallEndedHandler);
        emitter.off(this.timeShiftHandler);
        emitter.off(this.playlistTransitionHandler);
        // This controller's dispose also disposes the tracker it was given.
        this.liveEdgeProvider.dispose();
    }

    // Seeks back to the target latency when the deviation exceeds the seek threshold,
    // otherwise adjusts the playback speed when it exceeds the playback rate threshold
    public final boolean synchronize(double deviation, LowLatencySynchronizationConfig synchronizationConfig, LowLatencyConfig latencyConfig) {
        double abs = Math.abs(deviation);
        boolean rateThresholdExceeded = synchronizationConfig.getPlaybackRateThreshold() < abs;
        // The seek threshold is checked first, so a deviation beyond both thresholds seeks rather
        // than changing speed, and both comparisons are strict. With seek threshold 5 and rate
        // threshold 0.5, a deviation of -6 seeks to the negated target latency from latencyConfig,
        // 1 sets the configured playback rate, and 0.3 returns false.
        if (synchronizationConfig.getSeekThreshold() < abs) {
            // Set before the seek so the TimeShift event it causes is not taken as a new user
            // target.
            this.isSyncSeekPending = true;
            PlaybackController2 service = this.playbackService;
            if (service == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playbackService");
                throw null;
            }
            service.timeShift(-latencyConfig.getTargetLatency());
            return true;
        }
        if (rateThresholdExceeded) {
            PlaybackController2 service = this.playbackService;
            if (service == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playbackService");
                throw null;
            }
            service.setPlaybackSpeed(synchronizationConfig.getPlaybackRate());
            return true;
        }
        return false;
    }

    @Override
    public final double getDuration() {
        PlaybackController2 playbackController2 = this.playbackService;
        if (playbackController2 != null) {
            Long l = null;
            // Live content always reports infinite duration; otherwise the engine's duration in
            // milliseconds is converted to seconds, so 90000 gives 90.0, and C.TIME_UNSET gives
            // -1.
            if (!playbackController2.isLive()) {
                Long duration = this.exoPlayer.getDuration();
                if (!(duration.longValue() != C.TIME_UNSET)) {
                    duration = null;
                }
                if (duration != null) {
                    l = duration;
                }
                if (l != null) {
                    return TimeUnitsKt.millisToSeconds(l.longValue());
                }
                return -1.0d;
            }
            return Double.POSITIVE_INFINITY;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playbackService");
        throw null;
    }

    @Override
    public final double getTimeShift() {
        double timeShift = this.liveEdgeProvider.getCurrentTimeShift();
        // Offsets smaller than 3 seconds count as being at the live edge
        if (Math.abs(timeShift) < 3.0d) {
            timeShift = 0.0d;
        }
        // The max time shift acts as the lower bound: with max -60, a current -75 reports -60,
        // while -2 snaps to 0 and reports 0.
        return Math.max(timeShift, getMaxTimeShift());
    }

    @Override
    public final double getLiveEdgeOffset() {
        // Read directly from the live edge tracker, without the 3-second snap that getTimeShift
        // applies.
        return this.liveEdgeProvider.getLiveEdgeOffset();
    }

    @Override
    public final double getMaxTimeShift() {
        return this.liveEdgeProvider.getMaxTimeShift();
    }

    @Override
    public final void setPlaybackService(PlaybackController2 playbackController2) {
        this.playbackService = playbackController2;
    }
}
