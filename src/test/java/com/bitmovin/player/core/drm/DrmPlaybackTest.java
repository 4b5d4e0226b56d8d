/*
 * Plays a DASH source whose manifest carries a Widevine PSSH box, through the public Player API.
 * It relies on the base class LoopbackPlayerTest for serve, url, await, saw and events. Before
 * each test it builds the PSSH box, embeds it in base64 in a manifest served at /a.mpd, and starts
 * a DrmLicenseServer with one key mapping; after each test it closes that server. play creates a
 * player, records Loaded and Error events, loads the source with a WidevineConfig for the given
 * licence URL, and waits. One test points at the licence server and checks the headers it
 * received; the other points at an unused port and expects a DrmGeneral error.
 */
package com.bitmovin.player.core.drm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bitmovin.player.api.LicensingConfig;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.di.LoopbackPlayerTest;

import licenseserver.DrmLicenseServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/**
 * A DASH source whose manifest carries a Widevine PSSH, played through the public API behind the licence check:
 * the player's DRM session sends its key request to the source's licence URL.
 */
@RunWith(RobolectricTestRunner.class)
public class DrmPlaybackTest extends LoopbackPlayerTest {
    /**
     * The key id written into the PSSH data below.
     */
    private static final byte[] KID = new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};

    /**
     * Its lastHeaders field is read both by play's wait condition and by the first test.
     */
    private DrmLicenseServer licenceServer;

    @Before
    public void serveProtectedSource() throws Exception {
        // Widevine PSSH data: field 2 (key_id) = KID
        ByteBuffer pssh = ByteBuffer.allocate(32 + 18);
        // Box size 50 = 4 for size, 4 for type, 4 for version and flags, 16 for the system id and
        // 4 for the data size (32 bytes), plus 18 bytes of data.
        pssh.putInt(50).put("pssh".getBytes(StandardCharsets.US_ASCII)).putInt(0);
        // ByteBuffer writes big-endian by default, so the two halves of the UUID go out in their
        // normal byte order.
        pssh.putLong(WidevineConfig.UUID.getMostSignificantBits()).putLong(WidevineConfig.UUID.getLeastSignificantBits());
        // Data size 18 = one tag byte, one length byte of 16, and the 16 key id bytes.
        pssh.putInt(18).put((byte) 0x12).put((byte) 16).put(KID);
        // The first ContentProtection marks the cenc scheme; the second, with its uuid scheme,
        // carries the box as cenc:pssh.
        serve("/a.mpd", "<?xml version=\"1.0\"?><MPD xmlns:cenc=\"urn:mpeg:cenc:2013\" type=\"static\" mediaPresentationDuration=\"PT20S\">"
                + "<Period><AdaptationSet mimeType=\"video/mp4\">"
                + "<ContentProtection schemeIdUri=\"urn:mpeg:dash:mp4protection:2011\" value=\"cenc\"/>"
                + "<ContentProtection schemeIdUri=\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\"><cenc:pssh>"
                + Base64.getEncoder().encodeToString(pssh.array()) + "</cenc:pssh></ContentProtection>"
                + "<Representation id=\"v\" bandwidth=\"1000\" width=\"64\" height=\"64\" codecs=\"avc1.42c01e\"><BaseURL>v.mp4</BaseURL>"
                + "</Representation></AdaptationSet></Period></MPD>");
        // One key id mapped to one key, both as strings, which the server uses to answer key
        // requests.
        licenceServer = new DrmLicenseServer(Map.of("AQIDBAUGBwgJCgsMDQ4PEA", "ERERERERERERERERERERAA"));
    }

    @After
    public void stopLicenceServer() throws Exception {
        // Closes the licence server after each test.
        licenceServer.close();
    }

    /**
     * The licence URL is the only difference between the two tests.
     */
    private Player play(String licenceUrl) throws InterruptedException {
        Player player = Player.create(RuntimeEnvironment.getApplication(), new PlayerConfig("some-key", null, null,
                new LicensingConfig(30_000), null, null, null, null, null, null, null));
        // Loaded and Error events go into the base class's events list, which both the wait below
        // and the assertions inspect.
        player.on(SourceEvent.Loaded.class, events::add);
        player.on(SourceEvent.Error.class, events::add);
        // The WidevineConfig is the ninth constructor argument of SourceConfig.
        player.load(new SourceConfig(url("/a.mpd"), SourceType.Dash, null, null, null, false, null, null,
                new WidevineConfig(licenceUrl), null, null, null, null, null, null));
        // Waits for Loaded and then either a request reaching the licence server (non-empty
        // headers) or an Error event, so either outcome ends the wait.
        await(() -> saw(SourceEvent.Loaded.class) && (!licenceServer.lastHeaders.isEmpty() || saw(SourceEvent.Error.class)));
        return player;
    }

    @Test
    public void theProtectedSourceSendsItsKeyRequestToTheLicenceUrl() throws Exception {
        Player player = play(licenceServer.url());

        // The header value is used as the failure message.
        assertTrue(licenceServer.lastHeaders.get("user-agent"), licenceServer.lastHeaders.containsKey("user-agent"));
        // the licence server's answer was taken by the device: no DRM error
        assertFalse(events.toString(), saw(SourceEvent.Error.class));
        player.destroy();
    }

    @Test
    public void aFailingKeyRequestEndsInTheDrmErrorEvent() throws Exception {
        // Nothing normally listens on port 1 of the loopback address, so the key request fails to
        // connect.
        Player player = play("http://127.0.0.1:1/license");

        assertTrue(events.toString(), saw(SourceEvent.Error.class));
        // Takes the first Error event; the assertTrue above guarantees there is one.
        SourceEvent.Error error = (SourceEvent.Error) events.stream().filter(SourceEvent.Error.class::isInstance).findFirst().get();
        assertEquals(SourceErrorCode.DrmGeneral, error.getCode());
        player.destroy();
    }
}
