/*
 * Exercises the offline content manager's remaining-licence query against a local licence server.
 * Each test sets the server's licence and playback durations, fetches an offline key through a
 * device media DRM session, and saves the key response into the content's DRM directory.
 * getRemainingOfflineLicenseDuration then reports the time left, or zeros when nothing is saved.
 * setUp builds the server, DRM config, content and manager in that order because each needs the
 * one before it. tearDown releases the manager's offline session and download controller before
 * closing the server.
 */
package offline.drm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bitmovin.media3.exoplayer.drm.ExoMediaDrm;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.deficiency.ErrorEvent;
import com.bitmovin.player.api.offline.DrmLicenseInformation;
import com.bitmovin.player.api.offline.OfflineContentManager;
import com.bitmovin.player.api.offline.OfflineContentManagerListener;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.drm.DrmLicenseUtils;
import com.bitmovin.player.core.licensestore.LicenseStoreFactory;
import com.bitmovin.player.core.offline.OfflineContentFilesKt;
import com.bitmovin.player.core.offline4.OfflineContentManagerImpl;
import com.bitmovin.player.offline.OfflineContent;

import licenseserver.DrmLicenseServer;
import mediadrm.DeviceMediaDrm;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The remaining duration of a content's stored offline Widevine licence, asked through its offline content manager. */
@RunWith(RobolectricTestRunner.class)
public class GetRemainingLicenseDurationTest {
    /**
     * Sixteen bytes, 1 through 16, used as the key ID of every key request in fetchOfflineLicense.
     */
    private static final byte[] KID = new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
    /**
     * The only entry key in the server's map.
     */
    private static final String KID_B64 = "AQIDBAUGBwgJCgsMDQ4PEA";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DrmLicenseServer server;
    private WidevineConfig drmConfig;
    private OfflineContent content;
    private OfflineContentManagerImpl manager;

    @Before
    public void setUp() throws Exception {
        // drmConfig points at the server's own URL, so every licence request in these tests
        // reaches this server.
        server = new DrmLicenseServer(Map.of(KID_B64, "ERERERERERERERERERERAA"));
        drmConfig = new WidevineConfig(server.url());
        // The source carries drmConfig; all its other optional arguments are null or false.
        SourceConfig sourceConfig = new SourceConfig("http://127.0.0.1:1/a.mpd", SourceType.Dash, null, null, null, false,
                null, null, drmConfig, null, null, null, null, null, null);
        content = OfflineContent.FACTORY.create("movie", folder.getRoot().getPath(), sourceConfig, null);
        // Both listener callbacks are empty, so errors reported during the tests are ignored.
        manager = OfflineContentManager.getOfflineContentManager(content, RuntimeEnvironment.getApplication(),
                new OfflineContentManagerListener() {
                    @Override
                    public void b(ErrorEvent event) {
                    }

                    @Override
                    public void onResumed() {
                    }
                });
    }

    @After
    public void tearDown() throws Exception {
        manager.offlineSession.release();
        manager.downloadController.release();
        server.close();
    }

    /**
     * Opens a session, builds an offline key request for KID, and sends it through the callback
     * built from drmConfig with the user agent "test-agent". It then returns what
     * provideKeyResponse gives for the server's answer, which storeOfflineLicense saves.
     */
    private byte[] fetchOfflineLicense() throws Exception {
        DeviceMediaDrm device = DeviceMediaDrm.newInstance(WidevineConfig.UUID);
        byte[] session = device.openSession();
        ExoMediaDrm.KeyRequest request = device.getKeyRequest(session, KID, DeviceMediaDrm.KEY_TYPE_OFFLINE, null);
        byte[] licence = DrmLicenseUtils.createMediaDrmCallback(drmConfig, "test-agent", null, null, null)
                .executeKeyRequest(WidevineConfig.UUID, request);
        return device.provideKeyResponse(session, licence);
    }

    /** The content's stored offline licence, as a completed download leaves it. */
    private void storeOfflineLicense() throws Exception {
        LicenseStoreFactory.create(OfflineContentFilesKt.getDrmDirectory(content)).save(fetchOfflineLicense());
    }

    @Test
    public void reportsTheLicenceTimeLeft() throws Exception {
        // Seconds. The asserts allow up to 10 s to pass between fetching and querying: with 3600
        // set, any licence duration in (3590, 3600] passes.
        server.licenseSeconds = 3600;
        server.playbackSeconds = 600;
        storeOfflineLicense();
        DrmLicenseInformation information = manager.getRemainingOfflineLicenseDuration();

        assertTrue(information.licenseDuration > 3590 && information.licenseDuration <= 3600);
        assertTrue(information.playbackDuration > 590 && information.playbackDuration <= 600);
        // The user agent passed in fetchOfflineLicense must arrive at the server as the request's
        // user-agent header.
        assertEquals("test-agent", server.lastHeaders.get("user-agent"));
    }

    @Test
    public void expiredLicenceHasNoTimeLeftAndNoLicenceNone() throws Exception {
        server.licenseSeconds = 0;
        // Queried before anything is saved to the DRM directory, which the test expects to give
        // zero for both durations.
        DrmLicenseInformation none = manager.getRemainingOfflineLicenseDuration();
        storeOfflineLicense();
        // playbackSeconds is never set in this test, and the expired licence is expected to report
        // Long.MAX_VALUE for playback.
        DrmLicenseInformation expired = manager.getRemainingOfflineLicenseDuration();

        assertEquals(0L, expired.licenseDuration);
        assertEquals(Long.MAX_VALUE, expired.playbackDuration);
        assertEquals(0L, none.licenseDuration);
        assertEquals(0L, none.playbackDuration);
    }
}
