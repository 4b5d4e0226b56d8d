package com.bitmovin.player.core.offline4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.bitmovin.player.core.downloads.DownloadManagerRegistry;
import com.bitmovin.player.offline.service.OfflineDownloadService;

import licenseserver.RefusingLicenseServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The download service's player licence check for offline use, against a licence server here that refuses. */
@RunWith(RobolectricTestRunner.class)
public class OfflineLicenseRefusalTest {

    /**
     * Clearing the property after each test keeps the URL of a closed server from reaching the
     * next test.
     */
    @After
    public void clearSetting() {
        System.clearProperty("player.licensingUrl");
    }

    @Test
    public void aRefusedLicenceNotifiesAndStopsTheDownloadService() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's mutable package info lets the test put the licence key into the
        // application metadata before the service is created.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        Bundle metaData = new Bundle();
        metaData.putString("BITMOVIN_PLAYER_LICENSE_KEY", "offline-key");
        info.applicationInfo.metaData = metaData;
        try (RefusingLicenseServer server = RefusingLicenseServer.start(0)) {
            System.setProperty("player.licensingUrl", server.url());
            OfflineDownloadService service = Robolectric.buildService(OfflineDownloadService.class).create().get();
            assertNotNull(service.licenseManager);
            NotificationManager notifications = context.getSystemService(NotificationManager.class);
            // Waits up to 10 s of real time for notification 795081, idling the main looper every
            // 20 ms. If it never appears, the loop ends and the assertions below fail.
            long end = System.currentTimeMillis() + 10_000;
            while (shadowOf(notifications).getNotification(795081) == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }

            // Exactly one request body is expected, so the refusal causes no second request.
            assertEquals(1, server.bodies().size());
            assertTrue(server.bodies().get(0).contains("\"key\":\"offline-key\""));
            assertNotNull(shadowOf(notifications).getNotification(795081));
            assertFalse(service.licenseManager.isLicenseGranted());
            assertFalse(DownloadManagerRegistry.offlineLicenseValidated);
            assertTrue(shadowOf(service).isStoppedBySelf());
        }
    }

    @Test
    public void withoutALicenceKeyTheServiceStopsBeforeAnyRequest() {
        // Nothing puts a licence key in the metadata here, and the service is asserted to have no
        // licence manager and to have stopped itself.
        OfflineDownloadService service = Robolectric.buildService(OfflineDownloadService.class).create().get();
        assertEquals(null, service.licenseManager);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
