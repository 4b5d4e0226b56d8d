/*
 * Connects the cast context, loads a one-item queue with three tracks on the client, and drives a
 * CastPlayerController against it. It checks that audio, subtitle, speed and time shift commands
 * change the client's state once the main looper runs. The CafStateConverter given to the
 * controller is fed a live receiver state partway through, and only after that does a time shift
 * get through. The connection is closed in finally, so a failed assertion does not leave it open.
 */
package com.bitmovin.player.core.cast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.core.events.DefaultEventEmitter;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.events.PrivateCastEventEmitter;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.playback.SourceRepository;
import com.google.android.gms.cast.MediaTrack;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Remote control while casting: the player's commands as the receiver's client gets them. */
@RunWith(RobolectricTestRunner.class)
public class CastPlayerControllerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final EventEmitter2 emitter = new DefaultEventEmitter(mainHandler);
    /** The player's sources: none are loaded. */
    private final SourceRepository noSources = new SourceRepository() {
        @Override
        public List<PlayerSource> getAll() {
            return Collections.emptyList();
        }

        @Override
        public PlayerSource getByName(String name) {
            return null;
        }

        @Override
        public PlayerSource getByUrl(String url) {
            return null;
        }

        @Override
        public PlayerSource getCurrent() {
            return null;
        }

        @Override
        public PlayerSource getCurrentOrNull() {
            return null;
        }
    };

    /**
     * Builds a track with the given id and type, named "track-" plus the id, with the other fields
     * empty.
     */
    private static MediaTrack track(long id, int type) {
        return new MediaTrack(id, type, "track-" + id, null, null, null, 0, Collections.emptyList(), null);
    }

    /** The receiver's state while it plays a live stream. */
    private static PlayerState liveState() {
        // Positional fields as in the live() helper of CastTimeShiftControllerTest: 30.0 is the
        // current time, -20.0 the time shift and -60.0 the max time shift.
        return new PlayerState(true, true, false, false, true, false, false, false, 0, 30.0d, null, null, 0, -20.0d,
                -60.0d, 0.0d, null, null, null, null, null, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tracksSpeedAndTimeShiftGoToTheReceiverUntilDisposed() {
        gb.b_2 castContext = gb.b_2.g(context);
        castContext.connect();
        try {
            hb.h_2 client = castContext.d().c().n();
            // Starts the queue with item 1 at 60_000, the value the first time shift below leaves
            // untouched.
            client.queueLoad(List.of(1), 0, 60_000L, true, 1.0d);
            client.setMediaTracks(List.of(track(1, MediaTrack.TYPE_AUDIO), track(2, MediaTrack.TYPE_AUDIO),
                    track(3, MediaTrack.TYPE_TEXT)));
            // Audio track 1 and text track 3 start out active.
            client.setActiveMediaTracks(new long[] {1, 3});
            CafStateConverter converter = new CafStateConverter(new PrivateCastEventEmitter(mainHandler));
            CastPlayerController controller = new CastPlayerController(castContext, mainHandler, emitter, noSources,
                    converter, new CastSourcesMapper(castContext, emitter, noSources));

            // Selecting an audio track replaces the active audio track and keeps the subtitle.
            controller.setAudio("2");
            idle();
            // Audio track 1 is dropped and 2 is appended after the kept text track 3, so the newly
            // chosen track comes last.
            assertArrayEquals(new long[] {3, 2}, client.getActiveTrackIds());
            controller.setSubtitle(null);
            idle();
            // A null subtitle removes text track 3 and leaves audio track 2.
            assertArrayEquals(new long[] {2}, client.getActiveTrackIds());

            controller.setPlaybackSpeed(1.5f);
            idle();
            assertEquals(1.5d, client.getPlaybackRate(), 1e-9);

            // A time shift reaches the receiver only while it plays a live stream, relative to its position.
            controller.timeShift(-10.0d);
            idle();
            // No live state has reached the converter yet, so the value stays at the 60_000 from
            // the load.
            assertEquals(60_000L, client.c.p());
            converter.onReceiverState(liveState());
            controller.timeShift(-10.0d);
            idle();
            // With the live state in place, 60_000 less 10 s gives 50_000.
            assertEquals(50_000L, client.c.p());

            controller.dispose();
            controller.setPlaybackSpeed(2.0f);
            controller.setAudio("1");
            idle();
            // After dispose, neither the 2.0 speed nor the switch to audio track 1 reaches the
            // client.
            assertEquals(1.5d, client.getPlaybackRate(), 1e-9);
            assertArrayEquals(new long[] {2}, client.getActiveTrackIds());
        } finally {
            castContext.disconnect();
        }
    }
}
