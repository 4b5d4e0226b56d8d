package com.cellit.cellitnews.wbma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bitmovin.player.PlayerView;
import com.bitmovin.player.offline.service.OfflineDownloadService;
import com.bitmovin.player.ui.web.bridge.PlayerUiJavaScriptInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import licenseserver.RefusingLicenseServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsTheSourceFromTheLaunchingIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:8080/video.mpd"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TextView source = activity.findViewById(R.id.source_url);
        assertEquals("http://localhost:8080/video.mpd", source.getText().toString());
        // The manifest gives no licence key, so no player is created.
        assertNull(activity.getPlayer());
        assertEquals(OfflineDownloadService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void createsThePlayerShowsItAttachesAnalyticsAndItsLicenceCheckGoesToTheLicenceServer() throws Exception {
        try (RefusingLicenseServer server = RefusingLicenseServer.start(0)) {
            System.setProperty("player.licensingUrl", server.url());
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN).putExtra(MainActivity.EXTRA_LICENSE_KEY, "a-key")
                        .putExtra(MainActivity.EXTRA_ANALYTICS_KEY, "an-analytics-key");
                MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
                long end = System.currentTimeMillis() + 10_000;
                while (server.bodies().isEmpty() && System.currentTimeMillis() < end) {
                    Thread.sleep(20);
                }

                assertNotNull(activity.getPlayer());
                ViewGroup root = activity.findViewById(R.id.main_root);
                PlayerView view = (PlayerView) root.getChildAt(root.getChildCount() - 1);
                assertSame(activity.getPlayer(), view.getPlayer());
                // The web UI page is shown over the picture, its interface bound to the same player.
                PlayerUiJavaScriptInterface page =
                        (PlayerUiJavaScriptInterface) shadowOf(view.L.webView).getJavascriptInterface("Android");
                assertSame(activity.getPlayer(), page.player);
                assertTrue(shadowOf(view.L.webView).getLastLoadedUrl().startsWith("file:///android_asset/player-ui.html"));
                assertTrue(server.bodies().get(0).contains("a-key"));
                // The analytics collector is attached to the same player, with the given key.
                assertSame(activity.getPlayer(), activity.getAnalytics().player);
                assertEquals("an-analytics-key", activity.getAnalytics().collector.config.licenseKey);
            } finally {
                System.clearProperty("player.licensingUrl");
            }
        }
    }
}
