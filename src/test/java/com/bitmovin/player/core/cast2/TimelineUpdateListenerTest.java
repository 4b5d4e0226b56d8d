/*
 * Checks the window information that TimelineUpdateListener writes into a SourceStore as a
 * DefaultBitmovinExoPlayer's timeline changes. WindowSource builds single-window timelines whose
 * start, duration and default position the test sets, and it pushes each one to the engine through
 * refreshSourceInfo. The listener, the engine and the stores all share one PlayerStore and
 * SourceStore, and window() reads the result back from there. The live test moves the window three
 * times and then disposes the listener, while the VOD test checks that a source without a live
 * configuration produces VodWindowInformation.
 */
package com.bitmovin.player.core.cast2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.analytics.ReadingPeriodTracker;
import com.bitmovin.media3.exoplayer.source.BaseMediaSource;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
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
import com.bitmovin.player.core.engine.DefaultBitmovinExoPlayer;
import com.bitmovin.player.core.engine.ExoPlayerConfig;
import com.bitmovin.player.core.engine.GatedLoadControl;
import com.bitmovin.player.core.trackselection.OttTrackSelector;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The window (live edge, window start, duration) of a source as the engine's timeline moves on. */
@RunWith(RobolectricTestRunner.class)
public class TimelineUpdateListenerTest {
    /**
     * This one id serves as the media item tag, the period uid and the source id in the stores and
     * the listener, so all of them refer to the same source.
     */
    private static final String SOURCE_ID = "live-1";

    /** A source whose one window is given by the test: start (ms), length and default position (us). */
    private static final class WindowSource extends BaseMediaSource {
        final MediaItem item;
        final boolean live;

        WindowSource(boolean live) {
            this.live = live;
            // The tag is set to SOURCE_ID, the same id under which the listener and the stores are
            // keyed.
            MediaItem.Builder builder = new MediaItem.Builder().setUri("https://localhost/stream.m3u8").setTag(SOURCE_ID);
            if (live) {
                // Only live items get a live configuration, and window() passes it into the
                // timeline only when live, which keeps the VOD test free of it.
                builder.setLiveConfiguration(new MediaItem.LiveConfiguration.Builder().setTargetOffsetMs(3_000L).build());
            }
            item = builder.build();
        }

        /**
         * Each call publishes a new timeline to the prepared source's callers, so it stands for
         * one timeline update from the engine's point of view.
         */
        void window(long windowStartMs, long durationUs, long defaultPositionUs) {
            refreshSourceInfo(new Timeline() {
                @Override
                public int getWindowCount() {
                    return 1;
                }

                @Override
                public Window getWindow(int index, Window window, long projectionUs) {
                    // windowStartMs is given as both the presentation start and the window start,
                    // the window is seekable, and it is dynamic only for live sources.
                    return window.set(Window.SINGLE_WINDOW_UID, item, null, windowStartMs, windowStartMs, -9223372036854775807L,
                            true, live, live ? item.liveConfiguration : null, defaultPositionUs, durationUs, 0, 0, 0);
                }

                @Override
                public int getPeriodCount() {
                    return 1;
                }

                @Override
                public Period getPeriod(int index, Period period, boolean setIds) {
                    // The period carries the SOURCE_ID uid only when ids are asked for, and
                    // getIndexOfPeriod resolves that uid back to index 0.
                    return period.set(null, setIds ? SOURCE_ID : null, 0, durationUs, 0);
                }

                @Override
                public int getIndexOfPeriod(Object uid) {
                    return SOURCE_ID.equals(uid) ? 0 : -1;
                }

                @Override
                public Object getUidOfPeriod(int index) {
                    return SOURCE_ID;
                }
            });
        }

        @Override
        protected void prepareSourceInternal(TransferListener listener) {
            // This is the first window seen after prepare(): a 1_000 ms start, a 30 s duration and
            // a default position at 24 s, which the first assertions read back in milliseconds.
            window(1_000L, 30_000_000L, 24_000_000L);
        }

        @Override
        protected void releaseSourceInternal() {
        }

        @Override
        public MediaItem getMediaItem() {
            return item;
        }

        @Override
        public void maybeThrowSourceInfoRefreshError() {
        }

        @Override
        public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
            // No media is loaded, because the tests only observe timelines.
            return new com.bitmovin.media3.exoplayer.source.EmptyMediaPeriod();
        }

        @Override
        public void releasePeriod(MediaPeriod mediaPeriod) {
        }
    }

    private final PlayerStore playerStore = new PlayerStore(new StateStore(), new PlaybackEngine());
    /**
     * The playback state lists SOURCE_ID as the only source and as the current one, and
     * sourceStore.getSourceState() is where the listener's output is read.
     */
    private final SourceStore sourceStore = new SourceStore(new PlaybackStore(playerStore, new PlaybackState(
            new StateHolder<>(List.of(SOURCE_ID)), new StateHolder<>(SOURCE_ID), new StateHolder<>(true))),
            new SourceState(SOURCE_ID));

    private DefaultBitmovinExoPlayer engine() {
        Context context = RuntimeEnvironment.getApplication();
        // Both tracker overrides do nothing, and the lookup always returns null.
        ReadingPeriodTracker tracker = new ReadingPeriodTracker() {
            @Override
            public void a(int id, MediaSource.MediaPeriodId mediaPeriodId) {
            }

            @Override
            public MediaSource.MediaPeriodId e(int id) {
                return null;
            }
        };
        // The engine gets the same playerStore as sourceStore, so the listener created on top of
        // it writes into state the test can read.
        return new DefaultBitmovinExoPlayer(context, playerStore, new ScopeProviderImpl(), new OttTrackSelector(context),
                new GatedLoadControl(), new ReadingPeriodTrackerAnalyticsCollector(tracker), new BandwidthMeter(),
                new ExoPlayerConfig(false, Collections.emptyList(), false));
    }

    private WindowInformation window() {
        return sourceStore.getSourceState().windowInformation.getValue();
    }

    @Test
    public void theLiveWindowAndItsEdgeFollowTheEngineTimeline() {
        DefaultBitmovinExoPlayer engine = engine();
        WindowSource source = new WindowSource(true);
        // The listener is created before the sources are set and prepared, so the first timeline
        // from prepareSourceInternal already reaches it.
        TimelineUpdateListener listener = new TimelineUpdateListener(SOURCE_ID, sourceStore, engine);
        engine.setMediaSources(Collections.singletonList(source), true);
        engine.prepare();

        // 30_000_000 us becomes a duration of 30_000 ms, and 24_000_000 us becomes a live edge of
        // 24_000 ms, while the session start equals the first window start of 1_000 ms.
        LiveWindowInformation first = (LiveWindowInformation) window();
        assertEquals(1_000L, first.windowStartTime);
        assertEquals(1_000L, first.sessionStartTime);
        assertEquals(30_000L, first.duration);
        assertEquals(24_000L, first.suggestedLiveEdgeInWindow);

        // The live window slides on; the session start stays that of the first window.
        source.window(7_000L, 30_000_000L, 24_000_000L);
        // Only the start moves (1_000 to 7_000 ms); the duration and default position are
        // unchanged, so the edge stays at 24_000 ms.
        LiveWindowInformation moved = (LiveWindowInformation) window();
        assertEquals(7_000L, moved.windowStartTime);
        assertEquals(first.sessionStartTime, moved.sessionStartTime);
        assertEquals(24_000L, moved.suggestedLiveEdgeInWindow);

        // A default position past the window's end puts the live edge at the end.
        source.window(9_000L, 20_000_000L, 25_000_000L);
        // Here the default position is 25_000 ms, but the window lasts only 20_000 ms, so the edge
        // comes out as 20_000.
        assertEquals(20_000L, ((LiveWindowInformation) window()).suggestedLiveEdgeInWindow);

        // After dispose, the next timeline (start 12_000 ms) must not reach the store.
        listener.dispose();
        source.window(12_000L, 20_000_000L, 10_000_000L);
        // The store still holds the 9_000 ms start from the last update before dispose.
        assertEquals(9_000L, window().windowStartTime);
    }

    @Test
    public void aTimelineWithoutLiveConfigurationGivesAVodWindow() {
        DefaultBitmovinExoPlayer engine = engine();
        // The listener is not kept and never disposed, since this test ends after one update.
        new TimelineUpdateListener(SOURCE_ID, sourceStore, engine);
        engine.setMediaSources(Collections.singletonList(new WindowSource(false)), true);
        engine.prepare();
        // With live false the window is not dynamic and has no live configuration, so the store
        // gets a VOD window with the 30_000 ms duration from prepare.
        assertTrue(window() instanceof VodWindowInformation);
        assertEquals(30_000L, window().duration);
    }
}
