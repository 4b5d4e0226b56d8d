/*
 * Checks creating a player through Player.create under Robolectric, with the licensing URL pointed
 * at a local server that refuses every key. Before each test a fresh server starts on a free port
 * and its URL goes into a system property; after each test the property is cleared and the server
 * is closed. The tests show that a refused key arrives as an Error event, that a config without a
 * key makes create throw, and that calls on a destroyed player become Warning events.
 */
package com.bitmovin.player.core.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.deficiency.exception.LicenseKeyMissingException;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.playback.PlayerSetupImpl;

import java.util.ArrayList;
import java.util.List;

import licenseserver.RefusingLicenseServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Creating the player through the public API, as the program's start does. */
@RunWith(RobolectricTestRunner.class)
public class PlayerCreationTest {
    /** The setting that points the licensing URL at a licence server. */
    private static final String LICENSING_URL = "player.licensingUrl";

    private RefusingLicenseServer server;

    @Before
    public void startLicenseServer() throws Exception {
        // Port 0 lets the system choose a free port, and url() reports the port that was chosen.
        server = RefusingLicenseServer.start(0);
        // The property must be set before any PlayerSetupImpl is built, because the first test
        // checks that the setup reads its licensing URL from here.
        System.setProperty(LICENSING_URL, server.url());
    }

    @After
    public void stopLicenseServer() throws Exception {
        // Clearing the property keeps later tests from reading the URL of a server that is closed
        // on the next line.
        System.clearProperty(LICENSING_URL);
        server.close();
    }

    @Test
    public void aCreatedPlayerChecksItsKeyAndReportsTheRefusal() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PlayerConfig config = new PlayerConfig("some-key", null, 512);
        // If the setup did not take this URL, the key would not reach this server and the body
        // check below would fail for an unrelated reason.
        assertEquals(server.url(), new PlayerSetupImpl(context, config).getLicensingUrl());

        Player player = Player.create(context, config);
        List<PlayerEvent.Error> errors = new ArrayList<>();
        List<PlayerEvent.LicenseValidated> validated = new ArrayList<>();
        player.on(PlayerEvent.Error.class, errors::add);
        player.on(PlayerEvent.LicenseValidated.class, validated::add);
        // Polls for up to 10 s and stops at the first Error or LicenseValidated event; idling the
        // main looper delivers queued events, and the sleep lets work on other threads go on.
        long end = System.currentTimeMillis() + 10_000;
        while (errors.isEmpty() && validated.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The first request body carries the configured key, which shows that the check reached
        // this server.
        assertTrue(server.bodies().get(0).contains("some-key"));
        assertTrue(validated.isEmpty());
        // errors.get(0) throws if the loop timed out with no event, so a timeout fails here
        // instead of passing on the empty-list check above.
        assertEquals(PlayerErrorCode.LicenseAuthenticationFailed, errors.get(0).code);
        player.destroy();
    }

    @Test
    public void withoutKeyInConfigOrManifestNoPlayerIsCreated() {
        Context context = RuntimeEnvironment.getApplication();

        // A default PlayerConfig has no key, so create throws instead of returning a player.
        assertThrows(LicenseKeyMissingException.class, () -> Player.create(context, new PlayerConfig()));
    }

    @Test
    public void aDestroyedPlayerWarnsInsteadOfActingAgain() {
        Context context = RuntimeEnvironment.getApplication();
        Player player = Player.create(context, new PlayerConfig("some-key", null, 512));
        List<PlayerEvent.Warning> warnings = new ArrayList<>();
        player.on(PlayerEvent.Warning.class, warnings::add);

        // The first destroy takes effect; the second destroy and the mute after it each give one
        // Warning, so exactly two are expected, in call order.
        player.destroy();
        player.destroy();
        player.mute();
        // Warnings are delivered through the main looper, so it must be idled before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, warnings.size());
        assertTrue(warnings.get(0).message.contains("destroy has no effect"));
        assertTrue(warnings.get(1).message.contains("mute has no effect"));
    }
}
