package offline.drm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.bitmovin.media3.exoplayer.drm.ExoMediaDrm;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.offline.DrmLicenseInformation;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.drm.DrmLicenseUtils;
import com.bitmovin.player.core.events.OfflineEventEmitter;
import com.bitmovin.player.core.offline4.OfflineDrmLicenseManager;
import com.bitmovin.player.offline.OfflineContent;

import licenseserver.DrmLicenseServer;
import mediadrm.DeviceMediaDrm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The remaining duration of an offline Widevine licence fetched from the licence server. */
@RunWith(RobolectricTestRunner.class)
public class GetRemainingLicenseDurationTest {
    private static final byte[] KID = new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
    private static final String KID_B64 = "AQIDBAUGBwgJCgsMDQ4PEA";

    private DrmLicenseServer server;
    private WidevineConfig drmConfig;
    private GetRemainingLicenseDuration getRemaining;

    @Before
    public void setUp() throws Exception {
        server = new DrmLicenseServer(Map.of(KID_B64, "ERERERERERERERERERERAA"));
        drmConfig = new WidevineConfig(server.url());
        SourceConfig sourceConfig = new SourceConfig("http://127.0.0.1/a.mpd", SourceType.Dash, null, null, null, false,
                null, null, drmConfig, null, null, null, null, null, null);
        OfflineContent content = OfflineContent.FACTORY.create("movie", "/tmp/offline", sourceConfig, null);
        OfflineDrmLicenseManager manager = new OfflineDrmLicenseManager(content,
                new OfflineEventEmitter(new Handler(Looper.getMainLooper())), "test-agent");
        getRemaining = new GetRemainingLicenseDuration(manager);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private byte[] fetchOfflineLicense() throws Exception {
        DeviceMediaDrm device = DeviceMediaDrm.newInstance(WidevineConfig.UUID);
        byte[] session = device.openSession();
        ExoMediaDrm.KeyRequest request = device.getKeyRequest(session, KID, DeviceMediaDrm.KEY_TYPE_OFFLINE, null);
        byte[] licence = DrmLicenseUtils.createMediaDrmCallback(drmConfig, "test-agent", null, null, null)
                .executeKeyRequest(WidevineConfig.UUID, request);
        return device.provideKeyResponse(session, licence);
    }

    @Test
    public void reportsTheLicenceTimeLeft() throws Exception {
        server.licenseSeconds = 3600;
        server.playbackSeconds = 600;
        DrmLicenseInformation information = (DrmLicenseInformation) getRemaining.invoke(fetchOfflineLicense());

        assertTrue(information.licenseDuration > 3590 && information.licenseDuration <= 3600);
        assertTrue(information.playbackDuration > 590 && information.playbackDuration <= 600);
        assertEquals("test-agent", server.lastHeaders.get("user-agent"));
    }

    @Test
    public void expiredLicenceHasNoTimeLeftAndNoLicenceNone() throws Exception {
        server.licenseSeconds = 0;
        DrmLicenseInformation expired = (DrmLicenseInformation) getRemaining.invoke(fetchOfflineLicense());
        DrmLicenseInformation none = (DrmLicenseInformation) getRemaining.invoke(null);

        assertEquals(0L, expired.licenseDuration);
        assertEquals(Long.MAX_VALUE, expired.playbackDuration);
        assertEquals(0L, none.licenseDuration);
        assertEquals(0L, none.playbackDuration);
    }
}
