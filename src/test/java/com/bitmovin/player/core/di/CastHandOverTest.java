package com.bitmovin.player.core.di;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bitmovin.player.api.LicensingConfig;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.casting.RemoteControlConfig;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.casting.BitmovinCastManager;
import com.google.android.gms.cast.MediaTrack;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Casting a playing source, as the program's start sets it up (cast manager initialized, player
 * created behind the refusing licence server): connecting the device hands playback over to the
 * receiver at the local position, and stopping the cast hands it back to the local player at the
 * receiver's position.
 */
@RunWith(RobolectricTestRunner.class)
public class CastHandOverTest extends LoopbackPlayerTest {
    private Player player;
    private RemoteControlConfig remoteControlConfig;

    @After
    public void stopCasting() throws Exception {
        BitmovinCastManager.getInstance().castContext.disconnect();
        // Destroying the cast-enabled player disposes its cast bindings and takes its cast
        // listeners off the process-wide cast context.
        player.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // Later players in this process are built without cast again.
        Field manager = BitmovinCastManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    /** A cast-enabled player (the cast manager is initialized first) with the source loaded. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Player loadedCastPlayer() throws InterruptedException {
        return loadedCastPlayer(new SourceConfig(url("/video.mp4"), SourceType.Progressive));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Player loadedCastPlayer(SourceConfig source) throws InterruptedException {
        BitmovinCastManager.initialize(RuntimeEnvironment.getApplication());
        // The licence call waits its configured delay (30 s) before it is refused.
        player = Player.create(RuntimeEnvironment.getApplication(), new PlayerConfig("some-key", null, null,
                new LicensingConfig(30_000), null, remoteControlConfig, null, null, null, null, null));
        for (Class<? extends Event> type : List.of(PlayerEvent.Ready.class, PlayerEvent.Playing.class,
                PlayerEvent.Seeked.class, PlayerEvent.CastWaitingForDevice.class, PlayerEvent.CastStarted.class,
                PlayerEvent.CastStopped.class, PlayerEvent.Error.class, SourceEvent.Loaded.class)) {
            player.on((Class) type, events::add);
        }
        player.load(source);
        await(() -> saw(SourceEvent.Loaded.class) && saw(PlayerEvent.Ready.class));
        return player;
    }

    @Test
    public void playbackMovesToTheReceiverAndBack() throws Exception {
        Player player = loadedCastPlayer();
        gb.b_2 castContext = BitmovinCastManager.getInstance().castContext;
        player.play();
        player.seek(2.0);
        await(() -> saw(PlayerEvent.Playing.class) && saw(PlayerEvent.Seeked.class));
        double localTime = player.getCurrentTime();

        // The user picks the device: the receiver's queue gets the source at the local position and plays.
        castContext.connect();
        await(() -> saw(PlayerEvent.CastStarted.class));
        hb.h_2 receiver = castContext.d().c().n();
        assertTrue(saw(PlayerEvent.CastWaitingForDevice.class));
        assertTrue(player.isCasting());
        assertEquals(List.of(1), receiver.getQueueItemIds());
        assertEquals(localTime * 1000, receiver.c.p(), 100);
        assertTrue(receiver.isPlaying());
        assertTrue(player.isPlaying());

        // The receiver plays on for 3 s; stopping the cast resumes local playback from there.
        receiver.advance(3_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        player.castStop();
        await(() -> saw(PlayerEvent.CastStopped.class));
        assertFalse(player.isCasting());
        assertTrue(player.isPlaying());
        assertEquals(localTime + 3.0, player.getCurrentTime(), 0.2);
        assertFalse(saw(PlayerEvent.Error.class));
    }

    @Test
    public void aPlayerWhoseConfigTurnsCastingOffStaysLocalWhenADeviceConnects() throws Exception {
        remoteControlConfig = new RemoteControlConfig(null, null, false, false, false, false, 0);
        Player player = loadedCastPlayer();
        player.play();
        await(() -> saw(PlayerEvent.Playing.class));

        BitmovinCastManager.getInstance().castContext.connect();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(saw(PlayerEvent.CastStarted.class));
        assertFalse(player.isCasting());
        assertTrue(player.isPlaying());
    }

    @Test
    public void aSourceNeverPlayedGoesToTheReceiverFromItsStartAndStaysPaused() throws Exception {
        Player player = loadedCastPlayer();
        gb.b_2 castContext = BitmovinCastManager.getInstance().castContext;
        player.seek(2.0);
        await(() -> saw(PlayerEvent.Seeked.class));

        // Not played yet: the receiver starts at the source's own start, paused.
        castContext.connect();
        await(() -> saw(PlayerEvent.CastStarted.class));
        hb.h_2 receiver = castContext.d().c().n();
        assertEquals(List.of(1), receiver.getQueueItemIds());
        assertEquals(0L, receiver.c.p());
        assertFalse(receiver.isPlaying());

        player.castStop();
        await(() -> saw(PlayerEvent.CastStopped.class));
        assertFalse(player.isPlaying());
        assertFalse(saw(PlayerEvent.Playing.class));
    }

    @Test
    public void pauseSeekAndVolumeWhileCastingGoToTheReceiver() throws Exception {
        Player player = loadedCastPlayer();
        gb.b_2 castContext = BitmovinCastManager.getInstance().castContext;
        player.play();
        await(() -> saw(PlayerEvent.Playing.class));
        castContext.connect();
        await(() -> saw(PlayerEvent.CastStarted.class));
        hb.h_2 receiver = castContext.d().c().n();

        player.pause();
        await(() -> !receiver.isPlaying());
        assertFalse(receiver.isPlaying());
        player.seek(5.0);
        await(() -> receiver.c.p() == 5_000L);
        assertEquals(5_000L, receiver.c.p());
        // The receiver's position is the player's time while casting (polled every 25 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(5.0, player.getCurrentTime(), 0.1);

        // Volume and mute go to the cast session's device volume.
        gb.e_2 session = castContext.d().c();
        player.setVolume(40);
        await(() -> Math.abs(session.i.v - 0.4) < 1e-6);
        assertEquals(0.4, session.i.v, 1e-6);
        player.mute();
        await(session::isMute);
        assertTrue(session.isMute());
    }

    @Test
    public void theReceiversTracksAreListedAndChosenOnesGoToIt() throws Exception {
        Player player = loadedCastPlayer();
        gb.b_2 castContext = BitmovinCastManager.getInstance().castContext;
        castContext.connect();
        await(() -> saw(PlayerEvent.CastStarted.class));
        hb.h_2 receiver = castContext.d().c().n();
        receiver.setMediaTracks(List.of(
                new MediaTrack(1, MediaTrack.TYPE_AUDIO, null, "audio/mp4", "English", "en", 0, null, null),
                new MediaTrack(2, MediaTrack.TYPE_AUDIO, null, "audio/mp4", "Deutsch", "de", 0, null, null),
                new MediaTrack(3, MediaTrack.TYPE_TEXT, null, "text/vtt", "Deutsch", "de", 1, null, null)));
        receiver.setActiveMediaTracks(new long[] {1});
        await(() -> player.getSource().getAvailableAudio().size() == 2);
        assertEquals("1", player.getAudio().id);

        player.setAudio("2");
        await(() -> Arrays.equals(new long[] {2}, receiver.getActiveTrackIds()));
        assertArrayEquals(new long[] {2}, receiver.getActiveTrackIds());
        player.setSubtitle("3");
        await(() -> receiver.getActiveTrackIds().length == 2);
        assertArrayEquals(new long[] {2, 3}, receiver.getActiveTrackIds());
        assertEquals("2", player.getAudio().id);
    }

    @Test
    public void aLiveSourceIsTimeShiftedOnTheReceiver() throws Exception {
        StringBuilder live = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:5\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int i = 0; i < 12; i++) {
            live.append("#EXTINF:5.0,\nlive").append(i).append(".ts\n");
        }
        serve("/live.m3u8", live.toString());
        Player player = loadedCastPlayer(new SourceConfig(url("/live.m3u8"), SourceType.Hls));
        gb.b_2 castContext = BitmovinCastManager.getInstance().castContext;
        player.play();
        await(() -> saw(PlayerEvent.Playing.class));
        castContext.connect();
        await(() -> saw(PlayerEvent.CastStarted.class));

        // The receiver plays the source as a live stream, at the edge of a seekable range reaching 50 s back.
        hb.h_2 receiver = castContext.d().c().n();
        assertTrue(receiver.isLiveStream());
        long edge = receiver.c.p();
        receiver.setLiveSeekableRange(edge - 50_000, edge);
        await(() -> player.getMaxTimeShift() < -49);
        assertTrue(player.isLive());
        assertEquals(0.0, player.getTimeShift(), 0.01);
        assertEquals(-50.0, player.getMaxTimeShift(), 0.01);

        player.timeShift(-20.0);
        await(() -> receiver.c.p() == edge - 20_000);
        assertEquals(edge - 20_000, receiver.c.p());
        assertEquals(-20.0, player.getTimeShift(), 0.01);
        // Back to the live edge.
        player.timeShift(0.0);
        await(() -> receiver.c.p() == edge);
        assertEquals(0.0, player.getTimeShift(), 0.01);
    }
}
