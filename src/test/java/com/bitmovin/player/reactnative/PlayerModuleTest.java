/*
 * Exercises the React Native player package through its native modules, called as JavaScript would
 * call them. A ReactInstanceManager loads RNPlayerPackage, and the test takes the player, source
 * and cast manager modules from it. Each test puts a licence key into the app's manifest metadata
 * and uses files served through the base class's serve helper. Promises are recorded, and the main
 * looper is idled so that posted work settles before results are read. Teardown destroys player p1
 * and resets the cast manager singleton and module, so their state does not carry into the next
 * test.
 */
package com.bitmovin.player.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.casting.BitmovinCastManager;
import com.bitmovin.player.core.di.LoopbackPlayerTest;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The player package as the React Native host loads it, called as JavaScript calls it: the player is
 * created with the licence key of the app's manifest, behind the refusing licence server.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerModuleTest extends LoopbackPlayerTest {
    /**
     * Describes a static 20 s DASH presentation with one video representation and one English
     * WebVTT subtitle set. The subtitle BaseURL is relative, so it resolves next to the manifest,
     * to the /subs.vtt served in setup.
     */
    private static final String MPD = "<?xml version=\"1.0\"?>\n"
            + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" mediaPresentationDuration=\"PT20S\" minBufferTime=\"PT2S\">\n"
            + " <Period id=\"p0\" start=\"PT0S\">\n"
            + "  <AdaptationSet id=\"1\" mimeType=\"video/mp4\">\n"
            + "   <Representation id=\"sd\" codecs=\"avc1.64001e\" bandwidth=\"1000000\" width=\"640\" height=\"360\"/>\n"
            + "  </AdaptationSet>\n"
            + "  <AdaptationSet id=\"2\" mimeType=\"text/vtt\" lang=\"en\">\n"
            + "   <Representation id=\"subs-en\" bandwidth=\"256\"><BaseURL>subs.vtt</BaseURL></Representation>\n"
            + "  </AdaptationSet>\n"
            + " </Period>\n"
            + "</MPD>\n";

    /** Records how the JavaScript side's promise was settled. */
    static final class RecordingPromise implements Promise {
        /**
         * Every settle call appends one entry, either the resolved value or a "rejected: " string.
         * A test compares the whole list, so a promise settled twice or not at all also fails the
         * test.
         */
        final List<Object> settled = new ArrayList<>();

        public void resolve(Object value) { settled.add(value); }
        public void reject(String code, String message) { settled.add("rejected: " + message); }
        public void reject(String code, Throwable error) { settled.add("rejected: " + error.getMessage()); }
        public void reject(String code, String message, Throwable error) { settled.add("rejected: " + message); }
        public void reject(Throwable error) { settled.add("rejected: " + error.getMessage()); }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private ReactApplicationContext context;
    private PlayerModule players;
    private SourceModule sources;
    private BitmovinCastManagerModule cast;

    @Before
    public void loadThePackage() {
        Bundle metaData = new Bundle();
        metaData.putString("BITMOVIN_PLAYER_LICENSE_KEY", "manifest-key");
        // The key goes into the application's meta-data through the shadow package manager. This
        // has to happen before any player is created, since createdPlayer checks that this key is
        // the one posted.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        serve("/manifest.mpd", MPD);
        serve("/subs.vtt", "WEBVTT\n\n00:00:01.000 --> 00:00:03.000\nHello\n");
        // Building the instance manager with the package registers the modules, which are then
        // fetched by their NAME constants.
        ReactInstanceManager host = new ReactInstanceManager(new ReactApplicationContext(app), List.of(new RNPlayerPackage()));
        context = host.getCurrentReactContext();
        players = (PlayerModule) host.getNativeModule(PlayerModule.NAME);
        sources = (SourceModule) host.getNativeModule(SourceModule.NAME);
        cast = (BitmovinCastManagerModule) host.getNativeModule(BitmovinCastManagerModule.NAME);
    }

    @After
    public void tearDown() throws Exception {
        players.destroy("p1");
        if (BitmovinCastManager.isInitialized()) {
            BitmovinCastManager.getInstance().castContext.disconnect();
            // The cast manager keeps a static instance. The session is disconnected first, and the
            // field is then cleared by reflection, so the next test can initialize the cast
            // manager again.
            Field manager = BitmovinCastManager.class.getDeclaredField("instance");
            manager.setAccessible(true);
            manager.set(null, null);
        }
        // Reset as well, since the module keeps the options of its first initialization.
        BitmovinCastManagerModule.reset();
    }

    /**
     * Runs a module call with a fresh promise and asserts that nothing has settled yet, which
     * proves the module posts its work to the main looper. Idling the looper then runs that work
     * before the result is read.
     */
    private RecordingPromise settle(Consumer<Promise> call) {
        RecordingPromise promise = new RecordingPromise();
        call.accept(promise);
        assertEquals(List.of(), promise.settled);
        shadowOf(Looper.getMainLooper()).idle();
        return promise;
    }

    /**
     * Builds a string-valued ReadableMap from alternating keys and values; map("url", u, "type",
     * "dash") gives two entries. The arguments must come in pairs.
     */
    private static ReadableMap map(String... keysAndValues) {
        WritableMap map = Arguments.createMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** JavaScript creates the player p1; its licence check posts the manifest's key and is refused. */
    private Player createdPlayer() throws InterruptedException {
        // The test waits for the licence refusal and checks that the posted body carried the
        // manifest's key. Callers therefore work with a player whose licence was already refused.
        players.create("p1");
        Player player = players.getPlayer("p1");
        List<PlayerEvent.Error> errors = new ArrayList<>();
        player.on(PlayerEvent.Error.class, errors::add);
        await(() -> !errors.isEmpty());
        assertTrue(licenseServer.bodies().get(0).contains("\"key\":\"manifest-key\""));
        assertEquals(PlayerErrorCode.LicenseAuthenticationFailed, errors.get(0).code);
        return player;
    }

    @Test
    public void javaScriptCreatesASourceLoadsItPlaysPausesAndSelectsASubtitle() throws Exception {
        Player player = createdPlayer();
        // Creating a source does not load it, so its state stays Unloaded until a player loads it.
        sources.create("s1", map("url", url("/manifest.mpd"), "type", "dash"));
        assertEquals(List.of("Unloaded"), settle(p -> sources.loadingState("s1", p)).settled);

        players.loadSource("p1", "s1");
        // For this manifest with one subtitle set, the player lists two subtitle entries; index 1
        // is selected later in this test.
        await(() -> player.getSource() != null && player.getAvailableSubtitles().size() == 2);
        assertSame(sources.getSource("s1"), player.getSource());
        assertEquals(List.of("Loaded"), settle(p -> sources.loadingState("s1", p)).settled);
        assertEquals(List.of(true), settle(p -> sources.isActive("s1", p)).settled);
        // The duration resolves to 20.0, from the manifest's PT20S.
        assertEquals(List.of(20.0), settle(p -> players.duration("p1", p)).settled);

        players.play("p1");
        await(player::isPlaying);
        assertEquals(List.of(true), settle(p -> players.isPlaying("p1", p)).settled);
        players.pause("p1");
        // Pause does not go through settle, so the looper is idled here before isPaused is asked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), settle(p -> players.isPaused("p1", p)).settled);

        String trackId = player.getAvailableSubtitles().get(1).id;
        players.setSubtitleTrack("p1", trackId);
        // Selection is asynchronous, so the wait ends once the current subtitle carries the chosen
        // id.
        await(() -> player.getSubtitle() != null && trackId.equals(player.getSubtitle().id));
        assertEquals(trackId, player.getSubtitle().id);
    }

    @Test
    public void aSourcesTypeComesFromTheArgumentElseItsConfigElseItsUrlAndATakenIdKeepsItsSource() {
        // The type argument hls wins over the config's dash. s2 takes dash from its config even
        // though its URL ends in .mp4. The first s3 has no type and gets dash from its .mpd URL.
        sources.createWithType("s1", "hls", map("url", url("/video.mp4"), "type", "dash"));
        sources.create("s2", map("url", url("/video.mp4"), "type", "dash"));
        sources.create("s3", map("url", url("/manifest.mpd")));
        // A second create with the taken id s3 is ignored, so s3 keeps the manifest URL.
        sources.create("s3", map("url", url("/video.mp4")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SourceType.Hls, sources.getSource("s1").getConfig().type);
        assertEquals(SourceType.Dash, sources.getSource("s2").getConfig().type);
        assertEquals(url("/manifest.mpd"), sources.getSource("s3").getConfig().url);
        assertEquals(SourceType.Dash, sources.getSource("s3").getConfig().type);

        // Without a URL both calls fail alike, before a source is stored.
        for (Runnable create : List.<Runnable>of(() -> sources.create("s4", map("title", "t")),
                () -> sources.createWithType("s4", "dash", map("title", "t")))) {
            // The exception surfaces only when the looper runs the posted work, so it is caught
            // around idle and not around the create call.
            create.run();
            try {
                shadowOf(Looper.getMainLooper()).idle();
                fail();
            } catch (IllegalArgumentException e) {
                assertEquals("The source URL is null.", e.getMessage());
            }
            // Nothing is stored under s4 after either failure.
            assertNull(sources.getSource("s4"));
        }
    }

    @Test
    public void theViewManagerAttachesThePlayerOfANativeId() throws Exception {
        Player player = createdPlayer();
        RNPlayerView view = new RNPlayerViewManager().createView(new ThemedReactContext(context));
        // Attaching is posted, so the view has no player until the looper is idled.
        new RNPlayerViewManager().attachPlayer(view, "p1");
        assertNull(view.getPlayer());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(player, view.getPlayer());
    }

    @Test
    public void anUnknownPlayerOrSourceRejectsThePromise() {
        // Unknown ids reject with a message that names the missing id.
        assertEquals(List.of("rejected: Could not find the player with id p2"),
                settle(p -> players.duration("p2", p)).settled);
        assertEquals(List.of("rejected: Could not find the source with id s9"),
                settle(p -> sources.loadingState("s9", p)).settled);
    }

    @Test
    public void theCastManagerAnswersItsOptionsAndSendsMessagesWhileASessionRuns() {
        // Before initialization, any send is rejected.
        assertEquals(List.of("rejected: The cast manager is not initialized"),
                settle(p -> cast.sendMessage("hello", null, p)).settled);

        // Initialization resolves with the options returned as a ReadableMap.
        ReadableMap options = (ReadableMap) settle(p -> cast.initializeCastManager(
                new BitmovinCastManagerOptions("app-1", "urn:x-cast:test"), p)).settled.get(0);
        assertEquals("app-1", options.getString("applicationId"));
        // A second initialization keeps the first options.
        options = (ReadableMap) settle(p -> cast.initializeCastManager(new BitmovinCastManagerOptions("other", null), p)).settled.get(0);
        // The second call passed another id and a null namespace, yet the first call's namespace
        // comes back.
        assertEquals("urn:x-cast:test", options.getString("messageNamespace"));

        // The program's start sets up the cast integration; the user then connects the device.
        BitmovinCastManager.initialize(app);
        gb.b_2 castContext = BitmovinCastManager.getInstance().castContext;
        // With no device connected, sending is rejected for lack of a session.
        assertEquals(List.of("rejected: No cast session to send the message to"),
                settle(p -> cast.sendMessage("hello", null, p)).settled);
        castContext.connect();
        gb.e_2 session = castContext.d().c();
        // With a session, a send resolves with null. A null namespace falls back to the one given
        // at initialization, urn:x-cast:test, as the messages the session received show.
        assertEquals(Arrays.asList((Object) null), settle(p -> cast.sendMessage("hello", null, p)).settled);
        assertEquals(Arrays.asList((Object) null), settle(p -> cast.sendMessage("hi", "urn:x-cast:other", p)).settled);
        assertEquals(List.of(Map.entry("urn:x-cast:test", "hello"), Map.entry("urn:x-cast:other", "hi")),
                session.receivedMessages);

        castContext.disconnect();
        // After disconnecting there is no session again, so sending is rejected once more.
        assertEquals(List.of("rejected: No cast session to send the message to"),
                settle(p -> cast.sendMessage("hello", null, p)).settled);
    }
}
