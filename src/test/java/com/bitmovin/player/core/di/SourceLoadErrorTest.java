/*
 * Loads sources that fail on the shared loopback server (a missing DASH manifest, a body that is
 * not an HLS playlist, and a missing progressive file) and checks the SourceEvent.Error each one
 * raises. errorOf builds the player, waits for the error while the looper clock moves, and checks
 * that exactly one error came and no Loaded came.
 */
package com.bitmovin.player.core.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bitmovin.player.api.LicensingConfig;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A source that cannot load, loaded through the public API behind the licence check: the engine
 * reports the load failure as a source error, and the player's error handling turns it into the
 * source's error event.
 */
@RunWith(RobolectricTestRunner.class)
public class SourceLoadErrorTest extends LoopbackPlayerTest {
    /**
     * Returns the one source error of a load; the 30 s licensing delay keeps the licence refusal
     * from coming while the load fails.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private SourceEvent.Error errorOf(SourceConfig source) throws InterruptedException {
        Player player = Player.create(RuntimeEnvironment.getApplication(), new PlayerConfig("some-key", null, null,
                new LicensingConfig(30_000), null, null, null, null, null, null, null));
        // Loaded is captured so that its absence can be checked; PlayerEvent.Error is collected
        // too but not asserted on.
        for (Class<? extends Event> type : List.of(SourceEvent.Error.class, SourceEvent.Loaded.class, PlayerEvent.Error.class)) {
            player.on((Class) type, events::add);
        }
        player.load(source);
        // The load retries on its own thread.
        awaitOnClock(() -> saw(SourceEvent.Error.class));
        // The player is destroyed before the assertions, so a failing assertion leaves no player
        // running.
        player.destroy();
        assertFalse(saw(SourceEvent.Loaded.class));
        // Each error reaches the player's listener once.
        assertEquals(1, events.stream().filter(SourceEvent.Error.class::isInstance).count());
        return (SourceEvent.Error) events.stream().filter(SourceEvent.Error.class::isInstance).findFirst()
                .orElseThrow(() -> new AssertionError("no source error"));
    }

    @Test
    public void aDashManifestThatIsNotThereIsASourceError() throws Exception {
        // No context on the server matches /missing.mpd, so HttpServer answers 404, and the error
        // message carries that status.
        SourceEvent.Error error = errorOf(new SourceConfig(url("/missing.mpd"), SourceType.Dash));
        assertEquals(SourceErrorCode.General, error.code);
        assertTrue(error.message, error.message.contains("404"));
    }

    @Test
    public void aGarbageHlsPlaylistIsASourceError() throws Exception {
        // The body is served with status 200, so the failure comes from parsing the body rather
        // than from HTTP.
        serve("/garbage.m3u8", "this is not a playlist");
        assertEquals(SourceErrorCode.General, errorOf(new SourceConfig(url("/garbage.m3u8"), SourceType.Hls)).code);
    }

    @Test
    public void progressiveMediaThatCannotBeReadIsASourceError() throws Exception {
        // Of the .mp4 paths, only /video.mp4 is served here, so /missing.mp4 gets a 404 from the
        // server.
        SourceEvent.Error error = errorOf(new SourceConfig(url("/missing.mp4"), SourceType.Progressive));
        assertTrue(error.message, error.message.contains("404"));
    }
}
