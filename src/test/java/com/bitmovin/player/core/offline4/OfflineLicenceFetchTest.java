/*
 * Runs DefaultOfflineDrmLicenseManager end to end. An HttpServer serves a DASH manifest whose
 * Widevine ContentProtection carries a pssh box built here, and a DrmLicenseServer grants a
 * one-hour licence. The connectivity shadow is given internet capability before the manager is
 * built with a NetworkChecker. The test asks for a renewal, pumps the main looper until the
 * listener's onResumed fires, then loads the licence from the content's store and asks the server
 * how long it has left; tearDown closes both servers after each test.
 */
package com.bitmovin.player.core.offline4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.bitmovin.player.api.deficiency.ErrorEvent;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.offline.OfflineContentManagerListener;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.core.drm.DrmLicenseUtils;
import com.bitmovin.player.core.events.OfflineEventEmitter;
import com.bitmovin.player.core.licensestore.LicenseStoreFactory;
import com.bitmovin.player.core.offline.OfflineContentFilesKt;
import com.bitmovin.player.offline.OfflineContent;
import com.sun.net.httpserver.HttpServer;

import licenseserver.DrmLicenseServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/** The offline licence manager fetches the licence of a DASH source whose manifest carries a Widevine cenc:pssh box. */
@RunWith(RobolectricTestRunner.class)
public class OfflineLicenceFetchTest {
    private static final byte[] KID = new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
    private static final String KID_B64 = "AQIDBAUGBwgJCgsMDQ4PEA";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Returns a whole pssh box in Base64 for the cenc:pssh element. The box has 32 header bytes (4
     * for size, 4 for type, 4 for version and flags, 16 for system ID, 4 for data size) and 18
     * data bytes (a tag byte, a length byte of 16, and the 16 KID bytes). So 50 is the whole-box
     * size and 18 is the data size, and both must change if KID's length changes.
     */
    private static String widevinePssh() {
        // Widevine data: field 2 (key_id) = KID
        ByteBuffer box = ByteBuffer.allocate(32 + 18);
        // Version and flags are written as one zero int, and version 0 carries no key ID list, so
        // the data size comes right after the system ID.
        box.putInt(50).put("pssh".getBytes(StandardCharsets.US_ASCII)).putInt(0);
        // The Widevine UUID becomes the 16-byte system ID, with the high half first in
        // ByteBuffer's default big-endian order.
        box.putLong(WidevineConfig.UUID.getMostSignificantBits()).putLong(WidevineConfig.UUID.getLeastSignificantBits());
        box.putInt(18).put((byte) 0x12).put((byte) 16).put(KID);
        return Base64.getEncoder().encodeToString(box.array());
    }

    private HttpServer manifestServer;
    private DrmLicenseServer licenceServer;
    private OfflineContent content;
    /**
     * A one-element array lets the anonymous listener count onResumed calls while the field stays
     * final.
     */
    private final int[] resumed = new int[1];
    /**
     * Error events are ignored; only onResumed is counted, which is the signal the test waits for.
     */
    private final OfflineContentManagerListener listener = new OfflineContentManagerListener() {
        @Override
        public void b(ErrorEvent event) {
        }

        @Override
        public void onResumed() {
            resumed[0]++;
        }
    };

    @Before
    public void setUp() throws Exception {
        // The adaptation set has two ContentProtection elements: the generic cenc one, and a
        // urn:uuid one whose cenc:pssh holds the box from widevinePssh.
        byte[] mpd = ("<?xml version=\"1.0\"?><MPD xmlns:cenc=\"urn:mpeg:cenc:2013\" type=\"static\" mediaPresentationDuration=\"PT2S\">"
                + "<Period><AdaptationSet mimeType=\"video/mp4\">"
                + "<ContentProtection schemeIdUri=\"urn:mpeg:dash:mp4protection:2011\" value=\"cenc\"/>"
                + "<ContentProtection schemeIdUri=\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\"><cenc:pssh>" + widevinePssh()
                + "</cenc:pssh></ContentProtection><Representation id=\"v\" bandwidth=\"1000\" width=\"64\" height=\"64\""
                + " codecs=\"avc1.42c01e\"><BaseURL>v.mp4</BaseURL></Representation></AdaptationSet></Period></MPD>")
                .getBytes(StandardCharsets.UTF_8);
        // Binding to port 0 lets the system pick a free port, which is read back when the manifest
        // URL is built.
        manifestServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        manifestServer.createContext("/a.mpd", exchange -> {
            exchange.sendResponseHeaders(200, mpd.length);
            exchange.getResponseBody().write(mpd);
            exchange.close();
        });
        manifestServer.start();
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // The active network is given internet capability in the shadow before the manager and its
        // NetworkChecker are created.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        licenceServer = new DrmLicenseServer(Map.of(KID_B64, "ERERERERERERERERERERAA"));
        // The one-hour grant is the bound that awaitStoredLicence checks the remaining duration
        // against.
        licenceServer.licenseSeconds = 3600;
        SourceConfig sourceConfig = new SourceConfig("http://127.0.0.1:" + manifestServer.getAddress().getPort() + "/a.mpd",
                SourceType.Dash, null, null, null, false, null, null, new WidevineConfig(licenceServer.url()), null, null, null,
                null, null, null);
        content = OfflineContent.FACTORY.create("movie", folder.getRoot().getPath(), sourceConfig, null);
    }

    @After
    public void tearDown() throws Exception {
        licenceServer.close();
        manifestServer.stop(0);
    }

    /**
     * An IOException is turned into null so that the caller's assertNotNull reports the missing
     * licence.
     */
    private byte[] storedLicence() {
        try {
            return LicenseStoreFactory.create(OfflineContentFilesKt.getDrmDirectory(content)).load();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /**
     * Polls up to 500 rounds, each advancing the main looper clock by 20 ms and sleeping 10 ms,
     * which is about 5 s of real time. After the loop it asserts a licence was stored with between
     * 3591 and 3600 seconds left, which allows up to 10 seconds to pass between grant and check.
     */
    private byte[] awaitStoredLicence(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(10);
        }
        byte[] keySetId = storedLicence();
        assertNotNull(keySetId);
        Pair<Long, Long> left = DrmLicenseUtils.getRemainingLicenseDuration(keySetId, licenceServer.url(), "x");
        assertEquals(true, left.first > 3590 && left.first <= 3600);
        return keySetId;
    }

    @Test
    public void renewalFetchesAndStoresTheLicenceNamedByTheManifest() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DefaultOfflineDrmLicenseManager manager = new DefaultOfflineDrmLicenseManager(content, listener,
                new OfflineEventEmitter(new Handler(Looper.getMainLooper())), context, new NetworkChecker(context),
                new ScopeProviderImpl());

        // The result is not checked here; awaitStoredLicence polls until onResumed has fired.
        manager.renewOfflineLicense(false);
        awaitStoredLicence(() -> resumed[0] > 0);
        // Exactly one resume is expected, so a second onResumed from this single renewal fails the
        // test.
        assertEquals(1, resumed[0]);
        manager.release();
    }
}
