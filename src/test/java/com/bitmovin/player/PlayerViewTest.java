package com.bitmovin.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.ui.UiConfig;
import com.bitmovin.player.core.t.f_2;
import com.bitmovin.player.ui.web.bridge.PlayerUiJavaScriptInterface;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayerViewTest.RecordingWebView.class)
public class PlayerViewTest {
    private final FakePlayer player = new FakePlayer();
    private PlayerView view;

    @Before
    public void setUp() {
        RecordingWebView.scripts.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup root = activity.findViewById(android.R.id.content);
        view = PlayerView.addTo(root, player);
    }

    private WebView webView() {
        return view.L.webView;
    }

    private PlayerUiJavaScriptInterface page() {
        return (PlayerUiJavaScriptInterface) shadowOf(webView()).getJavascriptInterface("Android");
    }

    @Test
    public void showsTheWebUiPageBoundToThePlayer() throws Exception {
        assertEquals(view, webView().getParent());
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
    public void pageCallsReachThePlayerAndGettersAnswerItsState() {
        PlayerUiJavaScriptInterface page = page();
        page.play();
        page.seek(12.5);
        page.pause();
        shadowOf(Looper.getMainLooper()).idle();
        page.setVolume(30);
        page.mute();
        page.setVideoQuality("v2");
        page.setAudioQuality("a1");
        page.setAudio("en");
        page.setSubtitle(null);
        page.enterFullscreen();
        assertEquals(List.of("play", "seek 12.5", "pause", "volume 30", "mute", "videoQuality v2", "audioQuality a1",
                "audio en", "subtitle null"), player.calls);
        assertTrue(view.isFullscreen());
        assertTrue(page.isFullscreen());
        assertEquals(30, page.getVolume());
        // A negative (unknown) duration reaches the page as 0.
        assertEquals(0.0, page.getDuration(), 0.0);
        String qualities = page.getAvailableVideoQualities();
        assertTrue(qualities, qualities.startsWith("[") && qualities.contains("\"v2\""));
    }

    @Test
    public void eventsAreHeldUntilThePageIsReadyThenSentInOrder() {
        player.emitter.emit(new PlayerEvent.Play(1.0));
        player.emitter.emit(new PlayerEvent.Paused(2.0));
        assertEquals(Collections.emptyList(), RecordingWebView.scripts);

        page().uiReady();
        assertEquals(3, RecordingWebView.scripts.size());
        assertTrue(RecordingWebView.scripts.get(0).startsWith("fireEvent('onPlay', '"));
        assertTrue(RecordingWebView.scripts.get(1).startsWith("fireEvent('onPaused', '"));
        assertEquals("requestUiSizes();", RecordingWebView.scripts.get(2));

        player.emitter.emit(new PlayerEvent.Muted());
        assertTrue(RecordingWebView.scripts.get(3).startsWith("fireEvent('onMuted', '"));
    }

    @Test
    public void unknownOrMissingArgumentsAndAnUnsupportedPageAreRefused() {
        PlayerUiJavaScriptInterface page = page();
        assertThrows(NullPointerException.class, () -> page.setAudio(null));
        assertThrows(NullPointerException.class, () -> page.setVideoQuality(null));
        assertThrows(RuntimeException.class, () -> page.moveViewingDirection("not json"));
        assertTrue(player.calls.isEmpty());
        assertThrows(IllegalStateException.class, page::onUnsupportedUiVersionDetected);
    }

    @Test
    public void disablingTheUiRemovesThePageAndStopsEvents() {
        WebView web = webView();
        page().uiReady();
        view.setUiConfig(UiConfig.Disabled.INSTANCE);
        assertNull(view.L);
        assertFalse(view.indexOfChild(web) >= 0);
        int sent = RecordingWebView.scripts.size();
        player.emitter.emit(new PlayerEvent.Play(3.0));
        assertEquals(sent, RecordingWebView.scripts.size());
    }

    /** Records every script the WebView is asked to evaluate. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        static final List<String> scripts = new ArrayList<>();

        @Override
        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    /** A player that records the calls it gets and emits events through its own emitter. */
    static final class FakePlayer implements Player {
        final f_2 emitter = new f_2();
        final List<String> calls = new ArrayList<>();
        int volume = 100;

        @Override public <E extends Event> void on(KClass<E> eventClass, Function1<? super E, Unit> action) { emitter.on(eventClass, action); }
        @Override public <E extends Event> void off(KClass<E> eventClass, Function1<? super E, Unit> action) { emitter.off(eventClass, action); }
        @Override public <E extends Event> void off(Function1<? super E, Unit> action) { emitter.off(action); }
        @Override public void setSurface(SurfaceHolder holder) { }
        @Override public boolean isMuted() { return false; }
        @Override public boolean isCasting() { return false; }
        @Override public List<VideoQuality> getAvailableVideoQualities() {
            return List.of(new VideoQuality("v1", "360p", 800000, "avc1", 25f, 640, 360),
                    new VideoQuality("v2", "720p", 2500000, "avc1", 25f, 1280, 720));
        }
        @Override public void setVideoQuality(String id) { calls.add("videoQuality " + id); }
        @Override public void setAudioQuality(String id) { calls.add("audioQuality " + id); }
        @Override public void destroy() { }
        @Override public void play() { calls.add("play"); }
        @Override public void pause() { calls.add("pause"); }
        @Override public void seek(double time) { calls.add("seek " + time); }
        @Override public void timeShift(double offset) { calls.add("timeShift " + offset); }
        @Override public void mute() { calls.add("mute"); }
        @Override public void unmute() { calls.add("unmute"); }
        @Override public int getVolume() { return volume; }
        @Override public void setVolume(int volume) { this.volume = volume; calls.add("volume " + volume); }
        @Override public float getPlaybackSpeed() { return 1f; }
        @Override public void setPlaybackSpeed(float speed) { calls.add("speed " + speed); }
        @Override public double getCurrentTime() { return 0; }
        @Override public double getDuration() { return -1; }
        @Override public double getTimeShift() { return 0; }
        @Override public double getMaxTimeShift() { return 0; }
        @Override public int getDroppedVideoFrames() { return 0; }
        @Override public boolean isLive() { return false; }
        @Override public boolean isPaused() { return true; }
        @Override public boolean isPlaying() { return false; }
        @Override public boolean isStalled() { return false; }
        @Override public Source getSource() { return null; }
        @Override public SubtitleTrack getSubtitle() { return null; }
        @Override public void setSubtitle(String trackId) { calls.add("subtitle " + trackId); }
        @Override public void setAudio(String trackId) { calls.add("audio " + trackId); }
        @Override public void onStart() { }
        @Override public void onResume() { }
        @Override public void onPause() { }
        @Override public void onStop() { }
    }
}
