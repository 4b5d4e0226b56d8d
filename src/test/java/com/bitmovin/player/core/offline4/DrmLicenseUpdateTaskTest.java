/*
 * Checks the licence update task against a local DRM licence server. A licence is first fetched
 * with the offline helper and saved in the content's store, and then the task decides whether to
 * release, refetch, skip or remove it. Each test collects the task's step messages through
 * steps::add and asserts their exact order, then reads the store to see what is left. The first
 * test serves a manifest from an HttpServer on a free port; the second starts no manifest server.
 */
package com.bitmovin.player.core.offline4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bitmovin.media3.common.DrmInitData;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.drm.DrmSession;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.drm.DrmLicenseUtils;
import com.bitmovin.player.core.licensestore.LicenseStore;
import com.bitmovin.player.core.licensestore.LicenseStoreFactory;
import com.bitmovin.player.core.offline.OfflineContentFilesKt;
import com.bitmovin.player.offline.OfflineContent;
import com.sun.net.httpserver.HttpServer;

import licenseserver.DrmLicenseServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The offline Widevine licence of a content: fetched, stored with the content, then released by the update task. */
@RunWith(RobolectricTestRunner.class)
public class DrmLicenseUpdateTaskTest {
    /**
     * KID goes into the format's Widevine scheme data in storeLicence, and KID_B64 is the key of
     * the map the licence server is built with; both tests use the same pair.
     */
    private static final byte[] KID = new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
    private static final String KID_B64 = "AQIDBAUGBwgJCgsMDQ4PEA";
    /**
     * A two-second static DASH manifest with one 64x64 video representation and no
     * ContentProtection element; it is what the manifest server hands the task when it refetches
     * after the release.
     */
    private static final String MPD = "<?xml version=\"1.0\"?><MPD type=\"static\" mediaPresentationDuration=\"PT2S\">"
            + "<Period><AdaptationSet mimeType=\"video/mp4\"><Representation id=\"v\" bandwidth=\"1000\" width=\"64\""
            + " height=\"64\" codecs=\"avc1.42c01e\"><BaseURL>v.mp4</BaseURL></Representation></AdaptationSet></Period></MPD>";

    /**
     * Each test gets a fresh root for its OfflineContent, so a licence stored by one test is never
     * seen by the other.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The licence as the task fetches it for a downloaded format with Widevine data, kept in the content's store. */
    private static byte[] storeLicence(WidevineConfig drmConfig, LicenseStore store) throws Exception {
        // One SchemeData under the Widevine UUID with KID as its data, so the helper has Widevine
        // init data to send to the server named in drmConfig.
        Format format = new Format.Builder()
                .setDrmInitData(new DrmInitData(new DrmInitData.SchemeData(WidevineConfig.UUID, "video/mp4", KID)))
                .build();
        // The error callback answers null, and the helper talks to drmConfig's licence URL; the
        // returned bytes are kept as the key set ID for the store and the later server checks.
        byte[] keySetId = DrmLicenseUtils.createOfflineLicenseHelper(drmConfig, "test-agent", (code, message) -> null)
                .b(2, null, format);
        // Saving before returning matters because the task finds the licence only through the
        // store on the content's DRM directory, which is the same store the caller passes in.
        store.save(keySetId);
        return keySetId;
    }

    @Test
    public void timeLimitedLicenceIsReleasedAndRefetched() throws Exception {
        byte[] mpd = MPD.getBytes(StandardCharsets.UTF_8);
        HttpServer manifestServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        manifestServer.createContext("/a.mpd", exchange -> {
            exchange.sendResponseHeaders(200, mpd.length);
            exchange.getResponseBody().write(mpd);
            exchange.close();
        });
        manifestServer.start();
        // The try-with-resources closes the licence server even when an assertion fails, while the
        // finally below stops the manifest server.
        try (DrmLicenseServer server = new DrmLicenseServer(Map.of(KID_B64, "ERERERERERERERERERERAA"))) {
            // The licence is granted for one hour here; with this limit the task is asserted to
            // take the release-and-refetch path rather than skip.
            server.licenseSeconds = 3600;
            WidevineConfig drmConfig = new WidevineConfig(server.url());
            // The port is the one HttpServer picked when it was bound to port 0, and drmConfig is
            // passed again so the task reaches the same licence server.
            SourceConfig sourceConfig = new SourceConfig("http://127.0.0.1:" + manifestServer.getAddress().getPort() + "/a.mpd",
                    SourceType.Dash, null, null, null, false, null, null, drmConfig, null, null, null, null, null, null);
            OfflineContent content = OfflineContent.FACTORY.create("movie", folder.getRoot().getPath(), sourceConfig, null);
            LicenseStore store = LicenseStoreFactory.create(OfflineContentFilesKt.getDrmDirectory(content));
            byte[] keySetId = storeLicence(drmConfig, store);

            List<String> steps = new ArrayList<>();
            // The third argument is false here and true for the forced run in the second test; of
            // the three callbacks, only the middle one records anything.
            DrmLicenseUpdateTask task = new DrmLicenseUpdateTask(content, "test-agent", false, null,
                    (code, message) -> { }, steps::add, (code, message) -> { });
            // updateDrmLicense returns its result directly, so every step and store change it
            // makes is finished by the time the assertions run.
            boolean updated = task.updateDrmLicense();

            assertTrue(updated);
            assertEquals(List.of("Release DRM license", "Refetch DRM license"), steps);
            // released at the server and on the device
            assertThrows(DrmSession.DrmSessionException.class,
                    () -> DrmLicenseUtils.getRemainingLicenseDuration(keySetId, server.url(), "test-agent"));
            // the manifest carries no DRM data now, so nothing new is stored
            assertNull(store.load());
        } finally {
            manifestServer.stop(0);
        }
    }

    @Test
    public void unlimitedLicenceIsKeptUntilAForcedUpdateFindsNoDownloadedStreams() throws Exception {
        // licenseSeconds is not set here, unlike the first test, and the first update is asserted
        // to keep the licence.
        try (DrmLicenseServer server = new DrmLicenseServer(Map.of(KID_B64, "ERERERERERERERERERERAA"))) {
            WidevineConfig drmConfig = new WidevineConfig(server.url());
            // No manifest server is started in this test, so nothing answers this URL; the forced
            // run is still asserted to remove the licence.
            SourceConfig sourceConfig = new SourceConfig("http://127.0.0.1:9/a.mpd", SourceType.Dash, null, null, null, false,
                    null, null, drmConfig, null, null, null, null, null, null);
            OfflineContent content = OfflineContent.FACTORY.create("movie", folder.getRoot().getPath(), sourceConfig, null);
            LicenseStore store = LicenseStoreFactory.create(OfflineContentFilesKt.getDrmDirectory(content));
            byte[] keySetId = storeLicence(drmConfig, store);
            List<String> steps = new ArrayList<>();

            // kept is the negation, because false from updateDrmLicense means the task left the
            // licence as it was.
            boolean kept = !new DrmLicenseUpdateTask(content, "test-agent", false, null,
                    (code, message) -> { }, steps::add, (code, message) -> { }).updateDrmLicense();
            // The store is read between the two runs so the assertion shows that the first run
            // left the very same key set ID in place.
            byte[] afterCheck = store.load();
            // Both runs add to the same steps list, so the expected list has exactly one message
            // from each run, in call order.
            boolean removed = new DrmLicenseUpdateTask(content, "test-agent", true, null,
                    (code, message) -> { }, steps::add, (code, message) -> { }).updateDrmLicense();

            assertTrue(kept);
            assertArrayEquals(keySetId, afterCheck);
            assertTrue(removed);
            assertNull(store.load());
            assertEquals(List.of("Skip license update because of enough remaining license duration", "Removing offline license"), steps);
        }
    }
}
