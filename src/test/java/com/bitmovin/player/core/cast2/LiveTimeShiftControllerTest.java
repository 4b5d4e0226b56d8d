/*
 * Runs a DefaultBitmovinExoPlayer on a hand-made live media source whose single window the test
 * moves, with a TimelineUpdateListener copying the engine's timeline into the source store. A
 * LiveEdgeProvider and a LiveTimeShiftController read that store and the engine, and the
 * controller's playback commands go to a recording PlaybackController2. The tests check the max
 * time shift against window depth, the DvrWindowExceeded event while paused, and how time shifts
 * and synchronize set the target latency and issue speed or seek commands.
 */
package com.bitmovin.player.core.cast2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.analytics.ReadingPeriodTracker;
import com.bitmovin.media3.exoplayer.source.BaseMediaSource;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.live.LowLatencyConfig;
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig;
import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.core.actions.PlaybackEngine;
import com.bitmovin.player.core.actions.PlaybackState;
import com.bitmovin.player.core.actions.PlaybackStore;
import com.bitmovin.player.core.actions.PlayerStore;
import com.bitmovin.player.core.actions.SourceState;
import com.bitmovin.player.core.actions.SourceStore;
import com.bitmovin.player.core.actions.StateHolder;
import com.bitmovin.player.core.actions.StateStore;
import com.bitmovin.player.core.analytics.ReadingPeriodTrackerAnalyticsCollector;
import com.bitmovin.player.core.bandwidth.BandwidthMeter;
import com.bitmovin.player.core.buffer.BufferGuard;
import com.bitmovin.player.core.engine.DefaultBitmovinExoPlayer;
import com.bitmovin.player.core.engine.ExoPlayerConfig;
import com.bitmovin.player.core.engine.GatedLoadControl;
import com.bitmovin.player.core.events.DefaultEventEmitter;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.mime.SystemTimeProvider;
import com.bitmovin.player.core.playback.PlaybackController2;
import com.bitmovin.player.core.playback.PlayerSetupImpl;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.api.SeekMode;
import com.bitmovin.player.core.trackselection.OttTrackSelector;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Live time shift on the local player: max time shift from the engine's live window, DVR window, sync. */
@RunWith(RobolectricTestRunner.class)
public class LiveTimeShiftControllerTest {
    private static final String SOURCE_ID = "live-1";
    private final Context context = RuntimeEnvironment.getApplication();
    private final EventEmitter2 emitter = new DefaultEventEmitter(new Handler(Looper.getMainLooper()));
    private final PlayerStore playerStore = new PlayerStore(new StateStore(), new PlaybackEngine());
    /**
     * The playback state lists the one live source as both the source list and the current source.
     */
    private final SourceStore store = new SourceStore(new PlaybackStore(playerStore, new PlaybackState(
            new StateHolder<>(List.of(SOURCE_ID)), new StateHolder<>(SOURCE_ID), new StateHolder<>(true))),
            new SourceState(SOURCE_ID));
    /**
     * Speed and time shift commands from the controller, in call order.
     */
    private final List<String> commands = new ArrayList<>();

    /**
     * A live source whose one window (live edge = default position) the test sets; the window lies as far into
     * the period as it starts after the first one (1 s).
     */
    private static final class LiveSource extends BaseMediaSource {
        /**
         * Tagged with the source id and given a 3 s target live offset.
         */
        final MediaItem item = new MediaItem.Builder().setUri("https://localhost/live.m3u8").setTag(SOURCE_ID)
                .setLiveConfiguration(new MediaItem.LiveConfiguration.Builder().setTargetOffsetMs(3_000L).build()).build();

        /**
         * startMs is in milliseconds; durationS and liveEdgeS are whole seconds, converted to µs
         * below.
         */
        void window(long startMs, long durationS, long liveEdgeS) {
            refreshSourceInfo(new Timeline() {
                @Override public int getWindowCount() { return 1; }
                @Override public Window getWindow(int i, Window w, long p) {
                    // The default position is the live edge in µs, and the window's offset into
                    // the period is (startMs - 1,000) × 1,000 µs; window(5_000, 120, 60) lies 4 s
                    // into the period, with its edge 60 s into the window.
                    return w.set(Window.SINGLE_WINDOW_UID, item, null, startMs, startMs, -9223372036854775807L, true, true,
                            item.liveConfiguration, liveEdgeS * 1_000_000L, durationS * 1_000_000L, 0, 0, (startMs - 1_000L) * 1_000L);
                }
                @Override public int getPeriodCount() { return 1; }
                @Override public Period getPeriod(int i, Period period, boolean setIds) {
                    // One period as long as the window; its uid is the source id only when ids are
                    // requested, which matches getIndexOfPeriod and getUidOfPeriod.
                    return period.set(null, setIds ? SOURCE_ID : null, 0, durationS * 1_000_000L, 0);
                }
                @Override public int getIndexOfPeriod(Object uid) { return SOURCE_ID.equals(uid) ? 0 : -1; }
                @Override public Object getUidOfPeriod(int i) { return SOURCE_ID; }
            });
        }

        /**
         * The first window: start 1 s, so offset 0, duration 120 s, live edge 100 s.
         */
        @Override protected void prepareSourceInternal(TransferListener listener) { window(1_000L, 120L, 100L); }
        @Override protected void releaseSourceInternal() { }
        @Override public MediaItem getMediaItem() { return item; }
        @Override public void maybeThrowSourceInfoRefreshError() { }
        /**
         * Periods are empty, so no media is loaded.
         */
        @Override public MediaPeriod createPeriod(MediaPeriodId id, Allocator a, long startUs) { return new com.bitmovin.media3.exoplayer.source.EmptyMediaPeriod(); }
        @Override public void releasePeriod(MediaPeriod mediaPeriod) { }
    }

    /** The playback commands the controller gives, recorded; the source is live. */
    private final PlaybackController2 playback = new PlaybackController2() {
        @Override public int getDroppedFrames() { return 0; }
        @Override public float getPlaybackSpeed() { return 1f; }
        @Override public boolean isLive() { return true; }
        @Override public void loadPlaylist() { }
        @Override public void loadSource(PlayerSource source, double startTime) { }
        @Override public void pause() { }
        @Override public void play() { }
        @Override public void seek(double time) { }
        @Override public void seekTo(double time) { }
        @Override public void setPlaybackSpeed(float speed) { commands.add("speed " + speed); }
        @Override public void setPlaybackVolume(float volume) { }
        @Override public void setSeekMode(SeekMode seekMode) { }
        @Override public void timeShift(double offset) { commands.add("timeShift " + offset); }
        @Override public void timeShiftTo(double offset) { }
        @Override public void dispose() { }
    };

    private LiveSource source;

    /**
     * The listener is created before the source is set and prepared, so it is in place when the
     * first timeline arrives.
     */
    private LiveTimeShiftController controller() {
        // A tracker that stores nothing and finds no period.
        ReadingPeriodTracker tracker = new ReadingPeriodTracker() {
            @Override public void a(int id, MediaSource.MediaPeriodId mediaPeriodId) { }
            @Override public MediaSource.MediaPeriodId e(int id) { return null; }
        };
        DefaultBitmovinExoPlayer engine = new DefaultBitmovinExoPlayer(context, playerStore, new ScopeProviderImpl(),
                new OttTrackSelector(context), new GatedLoadControl(), new ReadingPeriodTrackerAnalyticsCollector(tracker),
                new BandwidthMeter(), new ExoPlayerConfig(false, Collections.emptyList(), false));
        new TimelineUpdateListener(SOURCE_ID, store, engine);
        source = new LiveSource();
        engine.setMediaSources(Collections.singletonList(source), true);
        engine.prepare();
        PlayerConfig config = new PlayerConfig();
        LiveEdgeProvider edge = new LiveEdgeProvider(store, engine, new SystemTimeProvider(), new ScopeProviderImpl(), config);
        LiveTimeShiftController controller = new LiveTimeShiftController(new ScopeProviderImpl(), store, emitter,
                new PlayerSetupImpl(context, config), new BufferGuard() { }, engine, new SystemTimeProvider(), edge);
        // Set before the first idle, so the recorder is in place for whatever runs then.
        controller.setPlaybackService(playback);
        // Runs the posted work, so the first window is visible to the controller when it is
        // returned, which the first assertion relies on.
        idle();
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMaxTimeShiftFollowsTheLiveWindowOfTheTimeline() {
        LiveTimeShiftController controller = controller();
        // The first window's live edge is 100 s in, so the deepest shift is -100 s.
        assertEquals(-100.0d, controller.getMaxTimeShift(), 1e-9);
        assertTrue(controller.getTimeShift() >= controller.getMaxTimeShift());
        source.window(5_000L, 120L, 60L);
        // A 60 s live edge gives -60 s.
        assertEquals(-60.0d, controller.getMaxTimeShift(), 1e-9);
        // A window shallower than the minimum time-shift buffer depth (40 s) allows no time shift.
        source.window(9_000L, 30L, 24L);
        assertEquals(0.0d, controller.getMaxTimeShift(), 0.0d);
        // A live source reports an infinite duration.
        assertEquals(Double.POSITIVE_INFINITY, controller.getDuration(), 0.0d);
    }

    @Test
    public void whilePausedOnALiveSourceLeavingTheDvrWindowIsReported() {
        LiveTimeShiftController controller = controller();
        List<PlayerEvent> exceeded = new ArrayList<>();
        emitter.on(JvmClassMappingKt.getKotlinClass(PlayerEvent.DvrWindowExceeded.class), event -> {
            exceeded.add(event);
            return Unit.INSTANCE;
        });
        // Paused at the live edge (100 s), where playback starts: still inside.
        emitter.emit(new PlayerEvent.Paused(0.0d));
        // idleFor moves the looper's clock on by 1.5 s and runs the delayed work that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500L));
        assertTrue(exceeded.isEmpty());

        // The window has moved on 94 s: position 6 s is 18 s behind a window that allows no time shift
        // (tolerance 10 s).
        source.window(95_000L, 30L, 24L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500L));
        // Exactly one event in the 1.5 s after the move.
        assertEquals(1, exceeded.size());
        controller.dispose();
    }

    @Test
    public void aTimeShiftSetsTheTargetAndSyncSeeksOrChangesSpeedByThreshold() {
        LiveTimeShiftController controller = controller();
        // A shift to -10 s makes the target latency 10 s.
        emitter.emit(new PlayerEvent.TimeShift(0.0d, -10.0d));
        idle();
        assertEquals(10.0d, controller.targetLatency, 0.0d);

        // The catchup values are 0.5, 3.0 and rate 1.2; the 5.0 in the LowLatencyConfig is the
        // latency the seek below returns to.
        LowLatencySynchronizationConfig catchup = new LowLatencySynchronizationConfig(0.5d, 3.0d, 1.2f);
        LowLatencyConfig latency = new LowLatencyConfig(5.0d, catchup, catchup);
        // 0.5 does not exceed the 0.5 threshold, so no command is issued and false is returned.
        assertFalse(controller.synchronize(0.5d, catchup, latency));
        // 1.0 is past 0.5 but not past 3.0, so the speed is set to 1.2.
        assertTrue(controller.synchronize(1.0d, catchup, latency));
        // -4.0 has magnitude 4.0, past 3.0, so it seeks, recorded as timeShift -5.0 from the 5.0
        // latency.
        assertTrue(controller.synchronize(-4.0d, catchup, latency));
        assertEquals(List.of("speed 1.2", "timeShift -5.0"), commands);

        // The sync seek's own TimeShift event leaves the target as it is; the next one sets it.
        emitter.emit(new PlayerEvent.TimeShift(0.0d, -5.0d));
        idle();
        // Still 10, not 5.
        assertEquals(10.0d, controller.targetLatency, 0.0d);
        emitter.emit(new PlayerEvent.TimeShift(0.0d, 0.0d));
        idle();
        // A shift to 0.0 gives -1 rather than 0.
        assertEquals(-1.0d, controller.targetLatency, 0.0d);
        controller.dispose();
    }
}
