/*
 * Drives the public Player through loads of sources served by the shared loopback server, and
 * checks the events and state that result. serveSources adds the playlists, VAST tag, Smooth
 * manifest and segment bytes to that server. The /live.m3u8 handler reads two counters that the
 * tests change to move a live window. loadedPlayer creates a player with a licensing delay,
 * subscribes the shared events list to a fixed set of event types, then starts the load. Tests
 * then wait on that list with await, or drive the main looper directly. Every test but the last
 * uses a 30 s delay so the licence refusal comes after it has finished, and the last uses 0 to see
 * the refusal.
 */
package com.bitmovin.player.core.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.bitmovin.media3.exoplayer.upstream.BandwidthMeter;
import com.bitmovin.player.api.LicensingConfig;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.api.advertising.AdvertisingConfig;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.playlist.PlaylistOptions;
import com.bitmovin.player.api.playlist.ReplayMode;
import com.bitmovin.player.api.source.LoadingState;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.engine.DefaultBitmovinExoPlayer;
import com.bitmovin.player.core.factory.PlayerImpl;
import com.bitmovin.player.core.playback.PlayerSource;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Loading a source served on loopback through the public API, as the program's start does it,
 * behind the licence check (the refusing licence server): the playlist graph hands the source to
 * the engine and play, pause, seek, mute, volume and speed reach it; an HLS date range becomes
 * metadata.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistLoadTest extends LoopbackPlayerTest {
    @Before
    public void serveSources() {
        // The ad's only media file is /ad.m3u8 on the same server, inside a 10 s linear creative
        // with a 5 s skip offset; url() needs the server's port, so the tag can only be built once
        // the server runs.
        serve("/vast.xml", "<VAST version=\"3.0\"><Ad id=\"ad-1\"><InLine><AdSystem>test</AdSystem><AdTitle>Spot</AdTitle>"
                + "<Creatives><Creative id=\"c1\"><Linear skipoffset=\"00:00:05\"><Duration>00:00:10.000</Duration><MediaFiles>"
                + "<MediaFile type=\"application/x-mpegURL\" width=\"640\" height=\"360\">" + url("/ad.m3u8") + "</MediaFile></MediaFiles>"
                + "</Linear></Creative></Creatives></InLine></Ad></VAST>");
        // Two 4 s segments ending in EXT-X-ENDLIST make an on-demand playlist of 4.0 + 4.0 = 8 s,
        // the duration the HLS tests expect.
        serve("/stream.m3u8", "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXTINF:4.0,\nseg0.ts\n#EXTINF:4.0,\nseg1.ts\n#EXT-X-ENDLIST\n");
        // A single 10 s segment, matching the VAST Duration of the creative.
        serve("/ad.m3u8", "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\nad0.ts\n#EXT-X-ENDLIST\n");
        // The date range's START-DATE lies 2 s after the playlist's program date time, so it
        // begins 2 s into the first segment and lasts 2 s.
        serve("/daterange.m3u8", "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXT-X-PROGRAM-DATE-TIME:2020-01-01T00:00:00.000Z\n"
                + "#EXT-X-DATERANGE:ID=\"ad-1\",CLASS=\"ad\",START-DATE=\"2020-01-01T00:00:02.000Z\",DURATION=2.0\n"
                + "#EXTINF:4.0,\nseg0.ts\n#EXTINF:4.0,\nseg1.ts\n#EXT-X-ENDLIST\n");
        // The segments of these playlists (seg0.ts, ad0.ts, live0.ts, ...): read, not demuxed.
        for (String segments : new String[] {"/seg", "/ad0.ts", "/live"}) {
            // HttpServer contexts match by path prefix, so "/seg" answers seg0.ts and seg1.ts, and
            // "/live" answers live0.ts, live1.ts and so on; /live.m3u8 has its own, longer
            // context, and the longest matching prefix wins.
            serve(segments, new byte[188]);
        }
        // Duration over TimeScale gives 120000000 / 10000000 = 12 s, the value
        // aSmoothSourceLoadsWithItsDuration checks.
        serve("/smooth/Manifest", "<SmoothStreamingMedia MajorVersion=\"2\" MinorVersion=\"0\" TimeScale=\"10000000\" Duration=\"120000000\"/>");
        // The playlist is built per request rather than served as fixed bytes, so each reload
        // reflects liveFirstSegment at that moment and is counted in liveLoads.
        media.createContext("/live.m3u8", exchange -> {
            // A live window of 12 segments of 5 s, from the segment the test has got to.
            liveLoads.incrementAndGet();
            int first = liveFirstSegment.get();
            StringBuilder live = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:5\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
            // With first = 1 the window runs from live1.ts to live12.ts at sequence 1: the oldest
            // segment drops out and one new segment appears, and the window stays 12 × 5 = 60 s
            // long.
            for (int i = first; i < first + 12; i++) {
                live.append("#EXTINF:5.0,\nlive").append(i).append(".ts\n");
            }
            byte[] body = live.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    /**
     * Counts the /live.m3u8 requests so far; it is atomic because the server's handler thread
     * increments it while the test thread reads it.
     */
    private final AtomicInteger liveLoads = new AtomicInteger();
    /**
     * The media sequence number of the live window's first segment; it is 0 until a test sets it,
     * and it is read on every request.
     */
    private final AtomicInteger liveFirstSegment = new AtomicInteger();

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Player loadedPlayer(int licensingDelayMs) {
        return loadedPlayer(licensingDelayMs, null);
    }

    private Player loadedPlayer(int licensingDelayMs, AdvertisingConfig advertisingConfig) {
        return loadedPlayer(licensingDelayMs, advertisingConfig, new SourceConfig(
                url("/video.mp4"), SourceType.Progressive));
    }

    /**
     * Listeners are registered before load, so early events such as SourceEvent.Load are not
     * missed; this method only loads, and each test that needs playback calls play itself.
     */
    private Player loadedPlayer(int licensingDelayMs, AdvertisingConfig advertisingConfig, SourceConfig source) {
        Player player = Player.create(RuntimeEnvironment.getApplication(), new PlayerConfig("some-key", null, null,
                new LicensingConfig(licensingDelayMs), advertisingConfig, null, null, null, null, null, null));
        // Only these types reach events, so saw() on any other type stays false for players built
        // here.
        for (Class<? extends Event> type : List.of(PlayerEvent.Ready.class, PlayerEvent.Play.class,
                PlayerEvent.Playing.class, PlayerEvent.Paused.class, PlayerEvent.Seek.class, PlayerEvent.Seeked.class,
                PlayerEvent.Muted.class, PlayerEvent.Error.class, PlayerEvent.Warning.class, SourceEvent.Load.class,
                SourceEvent.Loaded.class, PlayerEvent.AdBreakStarted.class, PlayerEvent.AdStarted.class,
                PlayerEvent.AdSkipped.class, SourceEvent.Unloaded.class, PlayerEvent.TimeShift.class,
                PlayerEvent.TimeShifted.class, SourceEvent.MetadataParsed.class, PlayerEvent.Metadata.class,
                PlayerEvent.PlaybackFinished.class)) {
            // The raw cast lets one method reference serve every event type; each event is
            // appended to the shared list in the order it arrives.
            player.on((Class) type, events::add);
        }
        player.load(source);
        return player;
    }

    @Test
    public void aLoadedSourcePlaysPausesSeeksAndMutes() throws Exception {
        // The licence call waits its configured delay (at most 30 s) before it is refused.
        Player player = loadedPlayer(30_000);
        // await idles the main looper between checks, so work the player posts there runs while
        // the test waits.
        await(() -> saw(SourceEvent.Loaded.class) && saw(PlayerEvent.Ready.class));
        player.play();
        await(() -> saw(PlayerEvent.Playing.class));
        // The calls from pause through setPlaybackSpeed are issued back to back, with no wait
        // between them; the single await after them covers the seek and the mute finishing.
        player.pause();
        player.seek(1.0);
        player.setVolume(40);
        player.mute();
        player.setPlaybackSpeed(2f);
        await(() -> saw(PlayerEvent.Seeked.class) && saw(PlayerEvent.Muted.class));

        assertTrue(saw(SourceEvent.Load.class));
        assertTrue(saw(PlayerEvent.Play.class));
        assertTrue(saw(PlayerEvent.Paused.class));
        assertTrue(saw(PlayerEvent.Seek.class));
        // The seek was issued while paused, and the player is still paused afterwards.
        assertTrue(player.isPaused());
        assertTrue(player.isMuted());
        assertEquals(40, player.getVolume());
        assertEquals(2f, player.getPlaybackSpeed(), 0f);
        assertFalse(saw(PlayerEvent.Error.class));
        // Unloaded is checked straight after unload, without idling the looper, so the event has
        // to be raised within the call.
        player.unload();
        assertTrue(saw(SourceEvent.Unloaded.class));
        player.destroy();
    }

    @Test
    public void anHlsSourceLoadsWithItsDuration() throws Exception {
        Player player = loadedPlayer(30_000, null, new SourceConfig(
                url("/stream.m3u8"), SourceType.Hls));
        await(() -> saw(SourceEvent.Loaded.class) && saw(PlayerEvent.Ready.class));

        assertTrue(saw(SourceEvent.Loaded.class));
        assertEquals(8.0, player.getDuration(), 0.01);
        player.destroy();
    }

    @Test
    public void anHlsDateRangeBecomesMetadataAtItsTime() throws Exception {
        Player player = loadedPlayer(30_000, null, new SourceConfig(url("/daterange.m3u8"), SourceType.Hls));
        // The date range comes from the playlist itself, so MetadataParsed is awaited without
        // calling play.
        await(() -> saw(SourceEvent.MetadataParsed.class));
        SourceEvent.MetadataParsed parsed = (SourceEvent.MetadataParsed) events.stream()
                .filter(e -> e instanceof SourceEvent.MetadataParsed).findFirst().get();
        assertEquals("DATERANGE", parsed.type);
        // Its start is counted from the playlist's program date time.
        assertEquals(2.0, parsed.metadata.startTime, 1e-6);
        // The Metadata event itself has not fired yet, because nothing has played up to the 2 s
        // start.
        assertFalse(saw(PlayerEvent.Metadata.class));

        player.play();
        // Runs up to 50 steps of 100 ms on the main looper, 5 s of player clock, well past the 2 s
        // start; the short sleep gives the engine's other threads time between steps.
        for (int i = 0; i < 50 && !saw(PlayerEvent.Metadata.class); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        assertEquals("DATERANGE", ((PlayerEvent.Metadata) events.stream()
                .filter(e -> e instanceof PlayerEvent.Metadata).findFirst().get()).type);
        // Metadata fired only once playback had reached the date range's start.
        assertTrue(player.getCurrentTime() >= 2.0);
        player.destroy();
    }

    @Test
    public void aPlaylistListingOneSourceTwiceIsRefusedAndThePlayerLoadsAgain() throws Exception {
        Player player = loadedPlayer(30_000);
        await(() -> saw(SourceEvent.Loaded.class));
        Source twice = Source.Companion.create(new SourceConfig(url("/stream.m3u8"), SourceType.Hls));
        // Listing the same Source object twice in one playlist is refused with
        // IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> player.loadPlaylist(new PlaylistConfig(List.of(twice, twice))));
        // The refused call leaves the source unattached, which the cast to PlayerSource lets the
        // test read.
        assertFalse(((PlayerSource) twice).isAttached());

        // Clearing events lets the next await see the Loaded of the new load rather than the one
        // left over from the first.
        events.clear();
        player.load(new SourceConfig(url("/stream.m3u8"), SourceType.Hls));
        await(() -> saw(SourceEvent.Loaded.class));
        assertEquals(8.0, player.getDuration(), 0.01);
        player.destroy();
    }

    @Test
    public void aSmoothSourceLoadsWithItsDuration() throws Exception {
        Player player = loadedPlayer(30_000, null, new SourceConfig(
                url("/smooth/Manifest"), SourceType.Smooth));
        await(() -> saw(SourceEvent.Loaded.class) && saw(PlayerEvent.Ready.class));
        // 12 s comes from the Smooth manifest's Duration and TimeScale.
        assertEquals(12.0, player.getDuration(), 0.01);
    }

    @Test
    public void aLiveHlsSourceShiftsBackInTime() throws Exception {
        Player player = loadedPlayer(30_000, null, new SourceConfig(
                url("/live.m3u8"), SourceType.Hls));
        await(() -> saw(SourceEvent.Loaded.class) && saw(PlayerEvent.Ready.class));
        player.play();
        await(() -> saw(PlayerEvent.Playing.class));
        // Playback starts at the live edge, three target durations before the window's end: 45 s into the 60 s window.
        assertTrue(player.isLive());
        assertEquals(0.0, player.getTimeShift(), 0.5);
        // -45 is how far back the window's start lies from the live edge.
        assertEquals(-45.0, player.getMaxTimeShift(), 0.5);
        // While the reloaded playlist has no new segment, playback waits at the window's end and does not finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        // liveFirstSegment is still 0, so every reload during these 16 s of player clock returns
        // the same window, and playback passes the window's 60 s end without finishing.
        assertTrue(player.isPlaying());
        assertFalse(saw(PlayerEvent.PlaybackFinished.class));

        // -20 asks for a position 20 s behind the live edge.
        player.timeShift(-20.0);
        await(() -> saw(PlayerEvent.TimeShifted.class));
        assertTrue(saw(PlayerEvent.TimeShift.class));
        assertEquals(-20.0, player.getTimeShift(), 0.5);
        // The window moves on by a segment at the next reload; playback keeps 20 s behind the edge (which moves with
        // the wall clock, so the player's clock goes in step with it here). All before the licence call, 30 s on.
        liveFirstSegment.set(1);
        // The loads so far, so the loop below can tell when a reload of the moved window has been
        // served.
        int loads = liveLoads.get();
        long start = System.currentTimeMillis();
        // Runs at least 3 s of wall time, and keeps going until a new /live.m3u8 request has been
        // answered.
        for (long passed = 0; passed < 3_000 || liveLoads.get() == loads; ) {
            Thread.sleep(20);
            long now = System.currentTimeMillis() - start;
            // Advances the looper by exactly the wall time passed since the previous step, so the
            // player clock and the wall clock move together.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - passed));
            passed = now;
        }
        assertEquals(-20.0, player.getTimeShift(), 0.5);
        player.destroy();
    }

    @Test
    public void unloadingAPlayingLiveHlsSourceIsQuiet() throws Exception {
        Player player = loadedPlayer(30_000, null, new SourceConfig(url("/live.m3u8"), SourceType.Hls));
        await(() -> saw(PlayerEvent.Ready.class));
        player.play();
        // A reload is answered, and the source unloaded before its completion runs: no reload follows on the main looper.
        int loads = liveLoads.get();
        // Advances the player clock 2.5 s; the loop below then waits up to 500 × 10 ms = 5 s of
        // wall time for a further request to reach the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        for (int i = 0; i < 500 && liveLoads.get() == loads; i++) {
            Thread.sleep(10);
        }
        // Gives the response time to arrive while the main looper is not idled, so its completion
        // is still queued when unload runs.
        Thread.sleep(200);
        player.unload();
        // 5 s more of player clock runs whatever was queued after the source is gone; the test
        // passes if this raises nothing and Unloaded was seen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(saw(SourceEvent.Unloaded.class));
        player.destroy();
    }

    @Test
    public void aConfiguredImaPreRollPlaysBeforeTheContent() throws Exception {
        // The VAST tag is served by the same loopback server, and its media file is /ad.m3u8.
        String tag = url("/vast.xml");
        Player player = loadedPlayer(30_000, new AdvertisingConfig(List.of(new AdItem("pre",
                new AdSource(AdSourceType.Ima, tag))), 0));
        // play is called straight after load, without waiting for Ready.
        player.play();
        // Once the ad's duration is known, so is its progress.
        await(() -> saw(PlayerEvent.AdStarted.class) && player.getDuration() > 0);

        assertTrue(saw(PlayerEvent.AdBreakStarted.class));
        assertTrue(player.isAd());
        // The ad is skippable from its offset (5 s) on.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        // Waits for the reported time to reach the 5 s skip offset before skipAd is called.
        await(() -> player.getCurrentTime() >= 5);
        player.skipAd();
        await(() -> saw(PlayerEvent.AdSkipped.class));
        assertTrue(saw(PlayerEvent.AdSkipped.class));
        player.destroy();
    }

    @Test
    public void aProgressivePreRollPlaysItsMediaFileOnTheAdPlayer() throws Exception {
        // The ad source is the 4 KB /video.mp4 that the base class serves, the same file as the
        // content.
        String clip = url("/video.mp4");
        Player player = loadedPlayer(30_000, new AdvertisingConfig(List.of(new AdItem("pre",
                new AdSource(AdSourceType.Progressive, clip))), 0));
        player.play();
        await(() -> saw(PlayerEvent.AdStarted.class));

        assertTrue(saw(PlayerEvent.AdBreakStarted.class));
        assertTrue(player.isAd());
        player.destroy();
    }

    @Test
    public void aLoadedSourcesTransfersChangeTheBandwidthEstimateUntilTheNetworkTypeChanges() throws Exception {
        // 600 × 1024 = 614,400 bytes, which the handler sends as two halves of 307,200.
        byte[] body = new byte[600 * 1024];
        // Half the file, one second on the clock, then the rest.
        media.createContext("/large.mp4", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body, 0, body.length / 2);
            out.flush();
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // The 300 ms sleep lets the first half be read before the clock jumps 1 s, so the
            // transfer spans 1 s on the player's clock.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            out.write(body, body.length / 2, body.length / 2);
            exchange.close();
        });
        Player player = loadedPlayer(30_000, null, new SourceConfig(url("/large.mp4"), SourceType.Progressive));
        // Casts down through the implementation types to reach the engine's bandwidth meter.
        BandwidthMeter meter = ((DefaultBitmovinExoPlayer) ((PlayerImpl) player).exoPlayer).exoPlayer.bandwidthMeter;
        long initial = meter.getBitrateEstimate();
        // The estimate first changes once a transfer has been reported to the meter.
        await(() -> meter.getBitrateEstimate() != initial);

        // 614,400 bytes × 8 = 4,915,200 bits over 1 s of clock, so the estimate equals the rate of
        // that one transfer.
        assertEquals(body.length * 8L, meter.getBitrateEstimate());
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        // The broadcast announces that the active network has changed; idling the looper delivers
        // it before the estimate is read.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // On wifi the estimate starts again from wifi's initial one.
        assertEquals(6_000_000L, meter.getBitrateEstimate());
        player.destroy();
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aPlaylistPlaysItsSourcesInTurnAndFinishesAfterTheLast() throws Exception {
        // A single 4 s segment gives the second source its 4 s duration.
        serve("/short.m3u8", "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXTINF:4.0,\nseg0.ts\n#EXT-X-ENDLIST\n");
        Player player = Player.create(RuntimeEnvironment.getApplication(), new PlayerConfig("some-key", null, null,
                new LicensingConfig(30_000), null, null, null, null, null, null, null));
        // This player is built here rather than through loadedPlayer, because it listens for
        // PlaylistTransition, which loadedPlayer does not subscribe.
        for (Class<? extends Event> type : List.of(PlayerEvent.PlaylistTransition.class, PlayerEvent.PlaybackFinished.class,
                PlayerEvent.Seeked.class, PlayerEvent.Error.class)) {
            player.on((Class) type, events::add);
        }
        Source first = Source.Companion.create(new SourceConfig(url("/stream.m3u8"), SourceType.Hls));
        Source second = Source.Companion.create(new SourceConfig(url("/short.m3u8"), SourceType.Hls));
        player.loadPlaylist(new PlaylistConfig(List.of(first, second), new PlaylistOptions(false, ReplayMode.Playlist)));
        // Both sources are waited for, not only the first, so that second.getDuration() is already
        // known.
        await(() -> first.getLoadingState() == LoadingState.Loaded && second.getLoadingState() == LoadingState.Loaded);
        assertEquals(4.0, second.getDuration(), 0.01);
        player.play();
        // Past the first source's 8 s, playback goes on at the second, and finishes only at its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        // 9 s of clock takes playback 1 s past the first source's 8 s end.
        PlayerEvent.PlaylistTransition transition = (PlayerEvent.PlaylistTransition) events.stream()
                .filter(e -> e instanceof PlayerEvent.PlaylistTransition).findFirst().get();
        assertTrue(transition.from == first && transition.to == second);
        assertFalse(saw(PlayerEvent.PlaybackFinished.class));
        // 4 more seconds brings the clock to 13 s, past the playlist's 8 + 4 = 12 s; await then
        // runs the rest until PlaybackFinished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await(() -> saw(PlayerEvent.PlaybackFinished.class));

        // Play after the end starts the playlist again at its first source (a seek to it), and seeks go on working.
        player.play();
        await(player::isPlaying);
        // An identity check: the playlist restarts with the same Source object it was given.
        assertTrue(player.getSource() == first);
        player.seek(2.0);
        await(() -> saw(PlayerEvent.Seeked.class));
        assertTrue(player.getCurrentTime() >= 2.0);
        assertFalse(saw(PlayerEvent.Error.class));
        player.destroy();
    }

    @Test
    public void theLicenceRefusalEndsTheLoadedPlaylist() throws Exception {
        // A licensing delay of 0 makes the refusal come straight away, during the test.
        Player player = loadedPlayer(0);
        await(() -> saw(PlayerEvent.Error.class));
        // play after the refusal does not start playback and is reported as a Warning.
        player.play();

        assertFalse(player.isPlaying());
        assertTrue(events.stream().anyMatch(e -> e instanceof PlayerEvent.Warning
                && ((PlayerEvent.Warning) e).message.contains("not initialized")));
        player.destroy();
    }
}
