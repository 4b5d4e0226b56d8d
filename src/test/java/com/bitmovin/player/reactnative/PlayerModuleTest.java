package com.bitmovin.player.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.source.LoadingState;
import com.bitmovin.player.api.source.Source;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerModuleTest {
    /** Records how the JavaScript side's promise was settled. */
    static final class RecordingPromise implements Promise {
        final List<Object> settled = new ArrayList<>();

        public void resolve(Object value) { settled.add(value); }
        public void reject(String code, String message) { settled.add("rejected: " + message); }
        public void reject(String code, Throwable error) { settled.add("rejected: " + error.getMessage()); }
        public void reject(String code, String message, Throwable error) { settled.add("rejected: " + message); }
        public void reject(Throwable error) { settled.add("rejected: " + error.getMessage()); }
    }

    /** A player or source that answers the named getters from a map. */
    static <T> T answering(Class<T> type, Map<String, Object> answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> answers.get(method.getName())));
    }

    private ReactApplicationContext context;
    private PlayerModule players;

    @Before
    public void setUp() {
        context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        for (Object module : new RNPlayerPackage().createNativeModules(context)) {
            context.registerNativeModule((com.facebook.react.bridge.NativeModule) module);
        }
        players = context.getNativeModule(PlayerModule.class);
        players.putPlayer("p1", answering(Player.class, Map.of("getCurrentTime", 12.5, "isMuted", true, "isLive", false)));
    }

    @After
    public void tearDown() {
        BitmovinCastManagerModule.reset();
    }

    private RecordingPromise settle(java.util.function.Consumer<Promise> call) {
        RecordingPromise promise = new RecordingPromise();
        call.accept(promise);
        assertEquals(List.of(), promise.settled);
        shadowOf(Looper.getMainLooper()).idle();
        return promise;
    }

    @Test
    public void aJavaScriptCallResolvesWithThePlayersAnswerOnTheUiThread() {
        assertEquals(List.of(12.5), settle(p -> players.currentTime("p1", p)).settled);
        assertEquals(List.of(true), settle(p -> players.isMuted("p1", p)).settled);
        assertEquals(List.of(false), settle(p -> players.isLive("p1", p)).settled);
    }

    @Test
    public void theViewManagerAttachesThePlayerOfANativeId() {
        RNPlayerView view = new RNPlayerViewManager().createView(new com.facebook.react.uimanager.ThemedReactContext(context));
        new RNPlayerViewManager().attachPlayer(view, "p1");
        assertNull(view.getPlayer());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(players.getPlayer("p1"), view.getPlayer());
    }

    @Test
    public void anUnknownPlayerOrSourceRejectsThePromise() {
        assertEquals(List.of("rejected: Could not find the player with id p2"),
                settle(p -> players.duration("p2", p)).settled);
        assertEquals(List.of("rejected: Could not find the source with id s9"),
                settle(p -> context.getNativeModule(SourceModule.class).loadingState("s9", p)).settled);
    }

    @Test
    public void aSourceAnswersItsLoadingState() {
        SourceModule sources = context.getNativeModule(SourceModule.class);
        sources.putSource("s1", answering(Source.class, Map.of("getLoadingState", LoadingState.Loaded)));
        assertEquals(List.of("Loaded"), settle(p -> sources.loadingState("s1", p)).settled);
    }

    @Test
    public void theCastManagerAnswersItsOptionsAndRejectsMessagesWithoutASession() {
        BitmovinCastManagerModule cast = context.getNativeModule(BitmovinCastManagerModule.class);
        assertEquals(List.of("rejected: The cast manager is not initialized"),
                settle(p -> cast.sendMessage("hello", null, p)).settled);

        ReadableMap options = (ReadableMap) settle(p -> cast.initializeCastManager(
                new BitmovinCastManagerOptions("app-1", "urn:x-cast:test"), p)).settled.get(0);
        assertEquals("app-1", options.getString("applicationId"));
        // A second initialization keeps the first options.
        options = (ReadableMap) settle(p -> cast.initializeCastManager(new BitmovinCastManagerOptions("other", null), p)).settled.get(0);
        assertEquals("urn:x-cast:test", options.getString("messageNamespace"));

        assertEquals(List.of("rejected: No cast session to send the message to"),
                settle(p -> cast.sendMessage("hello", null, p)).settled);
        List<String> sent = new ArrayList<>();
        BitmovinCastManagerModule.setMessageSender((message, namespace, promise) -> {
            sent.add(namespace + ":" + message);
            BitmovinCastManagerModule.a(promise, "sent");
        });
        assertEquals(java.util.Arrays.asList((Object) null), settle(p -> cast.sendMessage("hello", null, p)).settled);
        assertEquals(List.of("urn:x-cast:test:hello"), sent);
    }
}
