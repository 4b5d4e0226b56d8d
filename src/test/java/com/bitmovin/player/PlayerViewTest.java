/*
 * Runs a real player against a DASH manifest served on loopback, with the web UI view added over
 * it. The tests drive the page's JavaScript interface, registered as Android, and read back the
 * scripts the WebView was asked to evaluate. The RecordingWebView shadow appends each
 * evaluateJavascript script to a static list that setup clears. sent finds the first fireEvent
 * call for a function in that list. load waits for SourceEvent.Loaded, and the tests poll with
 * await until an expected script or state appears.
 */
package com.bitmovin.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.bitmovin.player.api.LicensingConfig;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.api.ui.UiConfig;
import com.bitmovin.player.api.vr.VrConfig;
import com.bitmovin.player.api.vr.VrContentType;
import com.bitmovin.player.core.di.LoopbackPlayerTest;
import com.bitmovin.player.ui.web.bridge.PlayerUiJavaScriptInterface;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web UI page over the player, as the start shows it (PlayerView.addTo(root, player)) with the real
 * player: a DASH source served on loopback, the page's calls made on its "Android" interface and the
 * scripts the page is sent recorded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayerViewTest.RecordingWebView.class)
public class PlayerViewTest extends LoopbackPlayerTest {
    /**
     * A static 20-second manifest: video hd at 3000000 and sd at 1000000, plus one English audio
     * track at 128000. The tests rely on sd, en, the 20 s duration and the 128000 bitrate.
     */
    private static final String MPD = "<?xml version=\"1.0\"?>\n"
            + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" mediaPresentationDuration=\"PT20S\" minBufferTime=\"PT2S\">\n"
            + " <Period id=\"p0\" start=\"PT0S\">\n"
            + "  <AdaptationSet id=\"1\" mimeType=\"video/mp4\">\n"
            + "   <Representation id=\"hd\" codecs=\"avc1.64001f\" bandwidth=\"3000000\" width=\"1280\" height=\"720\"/>\n"
            + "   <Representation id=\"sd\" codecs=\"avc1.64001e\" bandwidth=\"1000000\" width=\"640\" height=\"360\"/>\n"
            + "  </AdaptationSet>\n"
            + "  <AdaptationSet id=\"2\" mimeType=\"audio/mp4\" lang=\"en\">\n"
            + "   <Representation id=\"en\" codecs=\"mp4a.40.2\" bandwidth=\"128000\"/>\n"
            + "  </AdaptationSet>\n"
            + " </Period>\n"
            + "</MPD>\n";

    private Player player;
    private PlayerView view;

    @Before
    public void showThePlayer() {
        // The list is static and shared by all tests, so it is emptied before each one.
        RecordingWebView.scripts.clear();
        serve("/manifest.mpd", MPD);
        // The licence call waits 30 s before it is refused, so the source plays before that.
        player = Player.create(RuntimeEnvironment.getApplication(), new PlayerConfig("some-key", null, null,
                new LicensingConfig(30_000), null, null, null, null, null, null, null));
        // Loaded events go into the inherited events list, which load checks through saw.
        player.on(SourceEvent.Loaded.class, events::add);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is added under the activity's content root, which gives the web view a parent
        // and a context whose assets the first test opens.
        view = PlayerView.addTo(activity.findViewById(android.R.id.content), player);
    }

    @After
    public void destroyPlayer() {
        player.destroy();
    }

    private void load(VrConfig vrConfig) throws InterruptedException {
        player.load(new SourceConfig(url("/manifest.mpd"), SourceType.Dash, null, null, null, false, null, null, null,
                null, vrConfig, null, null, null, null));
        // load returns once a Loaded event has been seen, so the duration and quality getters have
        // a source to read.
        await(() -> saw(SourceEvent.Loaded.class));
    }

    private WebView webView() {
        return view.L.webView;
    }

    private PlayerUiJavaScriptInterface page() {
        return (PlayerUiJavaScriptInterface) shadowOf(webView()).getJavascriptInterface("Android");
    }

    /**
     * Returns the index of the first script starting with fireEvent('function', ', or -1 if none;
     * comparing two indexes gives the order they were sent in.
     */
    private int sent(String function) {
        List<String> scripts = RecordingWebView.scripts;
        for (int i = 0; i < scripts.size(); i++) {
            if (scripts.get(i).startsWith("fireEvent('" + function + "', '")) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void showsTheWebUiPageBoundToThePlayer() throws Exception {
        assertEquals(view, webView().getParent());
        // No custom UI CSS or JS is configured, so uicss, uijs and supplementaluicss are empty in
        // the asset URL.
        assertEquals("file:///android_asset/player-ui.html?uicss=&uijs=&supplementaluicss=&playbackSpeedSelectionEnabled=true",
                shadowOf(webView()).getLastLoadedUrl());
        assertEquals(player, page().player);
        try (InputStream in = view.getContext().getAssets().open("player-ui.html")) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("function fireEvent(name, encodedJson)"));
            assertTrue(html.contains("function requestUiSizes()"));
            assertTrue(html.contains("Android.uiReady()"));
        }
    }

    @Test
    public void aLoadedSourcesEventsAreHeldUntilThePageIsReadyThenSentInOrder() throws Exception {
        load(null);
        // Nothing at all is evaluated before uiReady, even though the source has already loaded.
        assertEquals(Collections.emptyList(), RecordingWebView.scripts);

        page().uiReady();
        int load = sent("onSourceLoad");
        // onSourceLoad must be found and must come before onSourceLoaded; the whole script list is
        // the failure message.
        assertTrue(RecordingWebView.scripts.toString(), load >= 0 && sent("onSourceLoaded") > load);
        // The event carries the source: its id and config.
        assertTrue(Uri.decode(RecordingWebView.scripts.get(load)).contains(url("/manifest.mpd")));
        // The held events are flushed before requestUiSizes();, which comes last.
        assertEquals("requestUiSizes();", RecordingWebView.scripts.get(RecordingWebView.scripts.size() - 1));

        // Once the page is ready, events go to it as they come.
        page().mute();
        await(() -> sent("onMuted") >= 0);
        assertTrue(sent("onMuted") >= 0);
    }

    @Test
    public void pageCallsReachThePlayerAndGettersAnswerThePlayingQualities() throws Exception {
        load(null);
        PlayerUiJavaScriptInterface page = page();
        // setVolume(30) followed by mute: the player is muted while the page still reads a volume
        // of 30.
        page.setVolume(30);
        page.mute();
        assertTrue(player.isMuted());
        assertEquals(30, page.getVolume());
        // 20.0 is the manifest's PT20S duration.
        assertEquals(20.0, page.getDuration(), 0.0);
        assertTrue(page.getAvailableVideoQualities().contains("\"sd\""));

        page.setVideoQuality("sd");
        // The quality switch does not show at once, so the getter is polled until it names sd.
        await(() -> page.getVideoQuality() != null && page.getVideoQuality().contains("\"sd\""));
        assertTrue(page.getVideoQuality(), page.getVideoQuality().contains("\"id\":\"sd\""));
        // The 128kbps label and the 128000 bitrate match the en representation's bandwidth in the
        // manifest.
        assertTrue(page.getAudioQuality(), page.getAudioQuality().contains("\"id\":\"en\",\"label\":\"128kbps\",\"bitrate\":128000"));
    }

    @Test
    public void fullScreenReachesThePage() throws Exception {
        PlayerUiJavaScriptInterface page = page();
        page.uiReady();
        page.enterFullscreen();
        await(() -> sent("onFullscreenEnter") >= 0);
        // After the page asks for fullscreen, both the view and the page interface report it.
        assertTrue(view.isFullscreen());
        assertTrue(page.isFullscreen());
        assertTrue(sent("onFullscreenEnter") >= 0);

        page.exitFullscreen();
        await(() -> sent("onFullscreenExit") >= 0);
        assertFalse(page.isFullscreen());
        assertTrue(sent("onFullscreenExit") >= 0);
    }

    @Test
    public void pictureInPictureReachesThePage() throws Exception {
        // The shadow package manager is made to report the picture-in-picture feature before the
        // page asks to enter it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        PlayerUiJavaScriptInterface page = page();
        page.uiReady();
        page.enterPictureInPicture();
        await(() -> sent("onPictureInPictureEnter") >= 0);
        assertTrue(page.isPictureInPicture());
        assertTrue(sent("onPictureInPictureEnter") >= 0);

        page.exitPictureInPicture();
        await(() -> sent("onPictureInPictureExit") >= 0);
        assertFalse(page.isPictureInPicture());
        assertTrue(sent("onPictureInPictureExit") >= 0);
    }

    @Test
    public void theViewingDirectionMovesByThePagesVector() throws Exception {
        // With this VR config, the page's vector x 4.0, y -2.0 shows up as yaw 4.0 and pitch -2.0.
        load(new VrConfig(VrContentType.Single, false, 0.0, 0.25, 5.0, null));
        page().moveViewingDirection("{\"x\":4.0,\"y\":-2.0,\"z\":0.0}");
        assertEquals(4.0, player.getVr().b().yaw, 1e-9);
        assertEquals(-2.0, player.getVr().b().pitch, 1e-9);
    }

    @Test
    public void unknownOrMissingArgumentsAndAnUnsupportedPageAreRefused() {
        PlayerUiJavaScriptInterface page = page();
        // Null arguments throw NullPointerException, text that is not JSON throws a
        // RuntimeException, and the unsupported-version call throws IllegalStateException.
        assertThrows(NullPointerException.class, () -> page.setAudio(null));
        assertThrows(NullPointerException.class, () -> page.setVideoQuality(null));
        assertThrows(RuntimeException.class, () -> page.moveViewingDirection("not json"));
        assertThrows(IllegalStateException.class, page::onUnsupportedUiVersionDetected);
    }

    @Test
    public void disablingTheUiRemovesThePageAndStopsEvents() throws Exception {
        WebView web = webView();
        page().uiReady();
        // Turning the UI off clears L and removes the web view from the view's children.
        view.setUiConfig(UiConfig.Disabled.INSTANCE);
        assertNull(view.L);
        assertFalse(view.indexOfChild(web) >= 0);
        int sent = RecordingWebView.scripts.size();
        player.mute();
        // await on a condition that is never true lets pending events run before the script count
        // is compared.
        await(() -> false);
        assertEquals(sent, RecordingWebView.scripts.size());
    }

    /** Records every script the WebView is asked to evaluate. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Synchronized because scripts can be added while the test thread reads the list; static
         * so tests can read it without the shadow instance.
         */
        static final List<String> scripts = Collections.synchronizedList(new ArrayList<>());

        @Override
        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // Calling super keeps ShadowWebView's own handling of the script and callback.
            super.evaluateJavascript(script, callback);
        }
    }
}
