/*
 * Runs the licence check directly, without a Player. A LicenseManagerFactory gets suppliers for
 * scopes, emitter, key, setup, deficiency service and config fetcher, and the service it builds is
 * started against a local server that refuses every key. The test polls until an Error or
 * LicenseValidated event arrives, then checks both what was posted and what was reported.
 */
package com.bitmovin.player.core.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.playlist.PlaylistOptions;
import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.deficiency.DefaultDeficiencyService;
import com.bitmovin.player.core.events.DefaultEventEmitter;
import com.bitmovin.player.core.playback.ConfigFetcher;
import com.bitmovin.player.core.playback.LicenseKeyHolder;
import com.bitmovin.player.core.playback.PlayerSetup;
import com.bitmovin.player.core.playback.PlayerSetupImpl;

import java.util.ArrayList;
import java.util.List;

import licenseserver.RefusingLicenseServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The licence check against a licence server on this machine that refuses every key. */
@RunWith(RobolectricTestRunner.class)
public class LicenceRefusalTest {

    /** The player's setup with the licensing URL pointed at the local server. */
    private static PlayerSetup setupFor(Context context, String licensingUrl) {
        // A real setup supplies every value except the licensing URL; each method of the wrapper
        // below forwards to it, release included.
        PlayerSetupImpl setup = new PlayerSetupImpl(context, new PlayerConfig());
        return new PlayerSetup() {
            @Override public double getBufferTimeout() { return setup.getBufferTimeout(); }
            @Override public PlayerConfig getPlayerConfig() { return setup.getPlayerConfig(); }
            @Override public PlaylistOptions getPlaylistOptions() { return setup.getPlaylistOptions(); }
            @Override public int getPort() { return setup.getPort(); }
            @Override public double getRetryInterval() { return setup.getRetryInterval(); }
            @Override public void release() { setup.release(); }
            @Override public void setPlaylistOptions(PlaylistOptions options) { setup.setPlaylistOptions(options); }
            // This is the only method that does not forward, so the check posts to the local
            // server instead of the configured URL.
            @Override public String getLicensingUrl() { return licensingUrl; }
            @Override public String getOrigin() { return setup.getOrigin(); }
            @Override public String getFrameworkName() { return setup.getFrameworkName(); }
            @Override public String getPackageName() { return setup.getPackageName(); }
            @Override public String getPlatformVersion() { return setup.getPlatformVersion(); }
            @Override public double getLicenseTimeout() { return setup.getLicenseTimeout(); }
        };
    }

    @Test
    public void theKeyIsPostedAndARefusalIsReportedAsLicenceErrorNeverAsValidated() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // try-with-resources closes the server even when an assertion fails; port 0 picks a free
        // port.
        try (RefusingLicenseServer server = RefusingLicenseServer.start(0)) {
            // Events are queued on the main looper, so the listeners only see them once the loop
            // below idles it.
            DefaultEventEmitter emitter = new DefaultEventEmitter(new Handler(Looper.getMainLooper()));
            List<PlayerEvent.Error> errors = new ArrayList<>();
            List<PlayerEvent.LicenseValidated> validated = new ArrayList<>();
            emitter.on(PlayerEvent.Error.class, errors::add);
            emitter.on(PlayerEvent.LicenseValidated.class, validated::add);
            // The factory's scope supplier and the ConfigFetcher get this one ScopeProvider
            // instance.
            ScopeProvider scopes = new ScopeProviderImpl();
            // Each dependency is passed as a supplier; get() builds the service, and the cast to
            // LicenseHandle gives the test access to start and dispose.
            LicenseHandle service = (LicenseHandle) new LicenseManagerFactory(() -> scopes, () -> emitter,
                    () -> new LicenseKeyHolder("some-key"), () -> setupFor(context, server.url()),
                    () -> new DefaultDeficiencyService(context, emitter), () -> new ConfigFetcher(scopes)).get();

            service.start();
            // Polls for up to 10 s and stops at the first Error or LicenseValidated event; idling
            // runs pending main-looper work and the sleep lets the request progress.
            long end = System.currentTimeMillis() + 10_000;
            while (errors.isEmpty() && validated.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // The service is disposed before the assertions, which read only what happened up to
            // this point.
            service.dispose();

            // One body means the refusal led to no second request during the wait.
            assertEquals(1, server.bodies().size());
            // The body is JSON that carries the configured key and, as domain, the app's package
            // name.
            assertTrue(server.bodies().get(0).contains("\"key\":\"some-key\""));
            assertTrue(server.bodies().get(0).contains("\"domain\":\"" + context.getPackageName() + "\""));
            // A refusal must never show up as validated; it gives exactly one error, with the
            // authentication-failed code and the server's message passed through unchanged.
            assertTrue(validated.isEmpty());
            assertEquals(1, errors.size());
            assertEquals(PlayerErrorCode.LicenseAuthenticationFailed, errors.get(0).code);
            assertEquals(RefusingLicenseServer.MESSAGE, errors.get(0).message);
        }
    }
}
