/*
 * Launches MainActivity under Robolectric with different intents and checks what it builds. A VIEW
 * intent's URL is shown on screen, and a player is created only when a licence key extra is given.
 * That player's PlayerView and web UI are bound to it, and an analytics collector is attached with
 * the given key. The licence check is observed through the base class's licence server, whose
 * recorded request bodies show the key that was sent.
 */
package com.cellit.cellitnews.wbma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bitmovin.analytics.BitmovinAnalytics;
import com.bitmovin.analytics.api.SourceMetadata;
import com.bitmovin.player.PlayerView;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.di.LoopbackPlayerTest;
import com.bitmovin.player.offline.service.OfflineDownloadService;
import com.bitmovin.player.ui.web.bridge.PlayerUiJavaScriptInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends LoopbackPlayerTest {
    @Test
    public void showsTheSourceFromTheLaunchingIntent() {
        // An ACTION_VIEW intent carries the source URL as its data, and here there is no licence
        // key extra.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:8080/video.mpd"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TextView source = activity.findViewById(R.id.source_url);
        assertEquals("http://localhost:8080/video.mpd", source.getText().toString());
        // The manifest gives no licence key, so no player is created.
        assertNull(activity.getPlayer());
        // The offline download service is started even when no player exists.
        assertEquals(OfflineDownloadService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void createsThePlayerShowsItAttachesAnalyticsAndItsLicenceCheckGoesToTheLicenceServer() throws Exception {
        // ACTION_MAIN carries no source, and both keys come as extras.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra(MainActivity.EXTRA_LICENSE_KEY, "a-key")
                .putExtra(MainActivity.EXTRA_ANALYTICS_KEY, "an-analytics-key");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The licence check runs asynchronously, so the test waits until the server has recorded a
        // request.
        await(() -> !licenseServer.bodies().isEmpty());

        assertNotNull(activity.getPlayer());
        ViewGroup root = activity.findViewById(R.id.main_root);
        // The PlayerView is the last child of the root layout.
        PlayerView view = (PlayerView) root.getChildAt(root.getChildCount() - 1);
        assertSame(activity.getPlayer(), view.getPlayer());
        // The web UI page is shown over the picture, its interface bound to the same player.
        PlayerUiJavaScriptInterface page =
                (PlayerUiJavaScriptInterface) shadowOf(view.L.webView).getJavascriptInterface("Android");
        assertSame(activity.getPlayer(), page.player);
        // The page loads from the app's assets, and startsWith allows anything after the page
        // name.
        assertTrue(shadowOf(view.L.webView).getLastLoadedUrl().startsWith("file:///android_asset/player-ui.html"));
        assertTrue(licenseServer.bodies().get(0).contains("a-key"));
        // The analytics collector is attached to the same player, with the given key.
        assertSame(activity.getPlayer(), activity.getAnalytics().player);
        // The analytics key from the intent extra reaches the collector's configuration unchanged.
        assertEquals("an-analytics-key", activity.getAnalytics().collector.config.licenseKey);
    }

    @Test
    public void aLoadedSourcesMetadataReachesTheAnalyticsCollectorWhichStaysDetachedAfterDestroy() throws Exception {
        // This intent has both a source and keys, so a player is created and starts loading the
        // source.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url("/video.mp4")))
                .putExtra(MainActivity.EXTRA_LICENSE_KEY, "a-key").putExtra(MainActivity.EXTRA_ANALYTICS_KEY, "an-analytics-key");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Player player = controller.get().getPlayer();
        BitmovinAnalytics collector = controller.get().getAnalytics().collector.b();
        // The licence refusal ends the first playlist; the source loaded next plays until the destroy.
        await(() -> player.getSource() == null);
        // Loading only after the source is null means the later lookup by player.getSource() finds
        // this newly loaded source.
        player.load(SourceConfig.Companion.fromUrl(url("/video.mp4")));

        // A source created without metadata gives the collector the default one.
        assertEquals(new SourceMetadata(null, null, null, null, null, null, 63),
                controller.get().getAnalytics().collector.c.a.get(player.getSource()));
        assertEquals(2, controller.get().getAnalytics().collector.c.a.size());
        assertNotNull(collector.g);
        controller.destroy();
        // The looper is idled so that teardown posted by the destroy runs before the collector is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(collector.g);
    }
}
