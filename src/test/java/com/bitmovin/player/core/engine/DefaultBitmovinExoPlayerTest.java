/*
 * Builds a DefaultBitmovinExoPlayer from real collaborators under Robolectric: a PlayerStore
 * holding a Volume, a tracker whose methods do nothing, a track selector, a load control and a
 * bandwidth meter. It plays FixedLengthSource, whose timeline is one seekable period of a set
 * length. The first test records playback states through a listener and drives prepare, play,
 * pause and seek, advancing time with ShadowSystemClock. The second test checks how volume is
 * applied, that a seek past the end is clamped, and release.
 */
package com.bitmovin.player.core.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.ExoPlayerImpl;
import com.bitmovin.media3.exoplayer.analytics.ReadingPeriodTracker;
import com.bitmovin.media3.exoplayer.source.BaseMediaSource;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.SinglePeriodTimeline;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.core.actions.PlaybackEngine;
import com.bitmovin.player.core.actions.PlayerStore;
import com.bitmovin.player.core.actions.PlayerStore2;
import com.bitmovin.player.core.actions.StateHolder;
import com.bitmovin.player.core.actions.StateStore;
import com.bitmovin.player.core.analytics.ReadingPeriodTrackerAnalyticsCollector;
import com.bitmovin.player.core.bandwidth.BandwidthMeter;
import com.bitmovin.player.core.connection.Volume;
import com.bitmovin.player.core.trackselection.OttTrackSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DefaultBitmovinExoPlayerTest {
    /** The player's store of states, holding the player-wide state with the given volume. */
    private static PlayerStore2 store(Volume volume) {
        return new PlayerStore(new StateStore(), new PlaybackEngine(new StateHolder<>(volume), 510));
    }

    /**
     * The volume in the store sets the initial player volume. For example, Volume(40, false) reads
     * back as 0.4f and Volume(80, true) as 0f.
     */
    private static DefaultBitmovinExoPlayer engine(Volume volume) {
        Context context = RuntimeEnvironment.getApplication();
        // Both overrides do nothing: a ignores its arguments and e returns null.
        ReadingPeriodTracker tracker = new ReadingPeriodTracker() {
            @Override
            public void a(int id, MediaSource.MediaPeriodId mediaPeriodId) {
            }

            @Override
            public MediaSource.MediaPeriodId e(int id) {
                return null;
            }
        };
        return new DefaultBitmovinExoPlayer(context, store(volume), new ScopeProviderImpl(), new OttTrackSelector(context),
                new GatedLoadControl(), new ReadingPeriodTrackerAnalyticsCollector(tracker), new BandwidthMeter(),
                new ExoPlayerConfig(false, Collections.emptyList(), false));
    }

    /** A source whose timeline is one period of the given length, known once it is prepared. */
    private static final class FixedLengthSource extends BaseMediaSource {
        /**
         * A single MediaItem instance, used both in the timeline and returned by getMediaItem.
         */
        final MediaItem item = MediaItem.fromUri("file:///clip.mp4");
        /**
         * In microseconds; getDuration reports milliseconds, so 10_000_000 µs reads back as 10_000
         * ms.
         */
        final long durationUs;

        FixedLengthSource(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        protected void prepareSourceInternal(TransferListener mediaTransferListener) {
            // The arguments after the duration are isSeekable true, isDynamic false and
            // useLiveConfiguration false, with no manifest. Being seekable is what lets the seeks
            // in both tests land.
            refreshSourceInfo(new SinglePeriodTimeline(durationUs, true, false, false, null, item));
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
            // The period created by this source is an EmptyMediaPeriod for every id.
            return new com.bitmovin.media3.exoplayer.source.EmptyMediaPeriod();
        }

        @Override
        public void releasePeriod(MediaPeriod mediaPeriod) {
        }
    }

    @Test
    public void preparesPlaysPausesAndSeeks() {
        DefaultBitmovinExoPlayer engine = engine(new Volume(40, false));
        List<Integer> states = new ArrayList<>();
        // Records each playbackState the overridden callback receives, in order, for the assertion
        // at the end of the test.
        engine.addListener(new Player.Listener() {
            @Override
            public void X(int playbackState) {
                states.add(playbackState);
            }
        });
        // Level 40, not muted, maps to 0.4f; the tolerance allows for float rounding.
        assertEquals(0.4f, engine.exoPlayer.getVolume(), 1e-6);

        engine.setMediaSources(Collections.singletonList(new FixedLengthSource(10_000_000L)), true);
        engine.prepare();
        assertEquals(ExoPlayerImpl.STATE_READY, engine.getPlaybackState());
        // 10_000_000 µs / 1000 = 10_000 ms.
        assertEquals(10_000L, engine.getDuration());
        assertFalse(engine.isPlaying());

        engine.setPlayWhenReady(true);
        assertTrue(engine.isPlaying());
        // With playback running, 2_000 ms of clock time moves the position by 2_000 ms.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2_000));
        assertEquals(2_000L, engine.getCurrentPosition());

        engine.setPlayWhenReady(false);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1_000));
        // While paused, the extra 1_000 ms leaves the position at 2_000 ms.
        assertEquals(2_000L, engine.getCurrentPosition());

        // Seeks in window 0 to 7_500 ms.
        engine.seekTo(0, 7_500L);
        assertEquals(7_500L, engine.getCurrentPosition());
        // Preparing, then the seek, each buffer and are ready again.
        assertEquals(List.of(ExoPlayerImpl.STATE_BUFFERING, ExoPlayerImpl.STATE_READY, ExoPlayerImpl.STATE_BUFFERING,
                ExoPlayerImpl.STATE_READY), states);
    }

    @Test
    public void volumeIsClampedMutedStartsSilentAndReleaseStopsListening() {
        DefaultBitmovinExoPlayer engine = engine(new Volume(80, true));
        // Muted starts at 0 even though the level is 80.
        assertEquals(0f, engine.exoPlayer.getVolume(), 0f);
        engine.setVolume(1.5f);
        // 1.5f is clamped to 1f.
        assertEquals(1f, engine.exoPlayer.getVolume(), 0f);

        engine.setMediaSources(Collections.singletonList(new FixedLengthSource(3_000_000L)), true);
        engine.prepare();
        // A time past the end stops at the end.
        engine.seekTo(60_000L);
        // The 3_000_000 µs source ends at 3_000 ms, so a seek to 60_000 ms stops there.
        assertEquals(3_000L, engine.getCurrentPosition());

        engine.release();
        engine.addListener(new Player.Listener() {
        });
        // released is the engine's own flag, checked after the listener is added post-release.
        assertTrue(engine.released);
        assertEquals(0, engine.exoPlayer.l.size());
    }
}
