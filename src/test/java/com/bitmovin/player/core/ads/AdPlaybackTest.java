/*
 * Drives ad breaks end to end through the real scheduler, loaders and ad players, with content
 * events and ad-player events on two separate emitters. setUp serves the VAST document at
 * /vast.xml and a 404 at /missing.xml on a free loopback port, then wires loaders, players and
 * scheduler so each test only schedules items, starts content and raises ad-player events. Every
 * watched event reaching the content emitter is appended to events, and every URL loaded on the
 * ad-player double to loadedOnAdPlayer; the tests assert on those two lists. Work posted to the
 * main looper runs only when idle() drains it, and await adds real sleeps because the HTTP
 * exchange runs outside that looper.
 */
package com.bitmovin.player.core.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.api.advertising.ima.ImaUiType;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.core.actions.PlaybackEngine;
import com.bitmovin.player.core.actions.PlaybackState;
import com.bitmovin.player.core.actions.PlaybackStateKt;
import com.bitmovin.player.core.actions.PlaybackStore;
import com.bitmovin.player.core.actions.PlayerStore;
import com.bitmovin.player.core.actions.StateHolder;
import com.bitmovin.player.core.actions.StateStore;
import com.bitmovin.player.core.cast2.TimeShiftController;
import com.bitmovin.player.core.events.DefaultEventEmitterFactory;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.factory.PlayerHolder;
import com.bitmovin.player.core.factory.PlayerWrapper;
import com.bitmovin.player.core.playback.PlaybackController2;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Ad breaks scheduled, loaded and played by the ad classes joined as AdController.initialize joins
 * them; the IMA SDK is its stand-in, fed by a VAST file served on loopback. The ad player under the
 * wrapper is a double whose playback events the test raises.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPlaybackTest {
    /**
     * One inline linear ad of 10 s, skippable from 5 s, with a single MP4 media file; the skip
     * tests set adTime on either side of that 5 s, and the media URL is what the IMA tests expect
     * in loadedOnAdPlayer.
     */
    private static final String VAST = "<VAST version=\"3.0\"><Ad id=\"ad-1\"><InLine><AdSystem>test</AdSystem><AdTitle>Spot</AdTitle>"
            + "<Creatives><Creative id=\"c1\"><Linear skipoffset=\"00:00:05\"><Duration>00:00:10.000</Duration><MediaFiles>"
            + "<MediaFile type=\"video/mp4\" width=\"640\" height=\"360\">http://127.0.0.1/ad.mp4</MediaFile></MediaFiles>"
            + "</Linear></Creative></Creatives></InLine></Ad></VAST>";
    /**
     * Only these types are recorded, so the TimeChanged and PlaybackFinished the tests raise on
     * the ad player never show up in the expected lists, which hold ad lifecycle events plus
     * content Play and Paused.
     */
    private static final List<Class<? extends Event>> WATCHED = Arrays.asList(PlayerEvent.AdBreakStarted.class,
            PlayerEvent.AdStarted.class, PlayerEvent.AdQuartile.class, PlayerEvent.AdSkipped.class, PlayerEvent.AdFinished.class,
            PlayerEvent.AdBreakFinished.class, PlayerEvent.AdError.class, PlayerEvent.Play.class, PlayerEvent.Paused.class);

    private HttpServer server;
    private String base;
    /**
     * Classes of watched content events in the order they were emitted, filled by the listeners
     * added in setUp.
     */
    private final List<Class<?>> events = new ArrayList<>();
    /**
     * The url of each SourceConfig passed to the double's load, in call order.
     */
    private final List<String> loadedOnAdPlayer = new ArrayList<>();
    /**
     * Position the double returns from getCurrentTime and stamps on its Play and Paused; tests set
     * it before raising TimeChanged or calling skip, which is how the skip offset is checked.
     */
    private double adTime;
    /**
     * Emitter the ad classes report player events on; it is the only emitter the recording
     * listeners observe.
     */
    private EventEmitter2 content;
    /**
     * Backs the double's on and off, and carries the events tests raise through adPlayerEmits and
     * the double's play and pause.
     */
    private EventEmitter2 adPlayerEvents;
    private PlaybackStore store;
    private AdScheduler scheduler;
    private AdPlayerManager adPlayers;

    /**
     * The factory is given a supplier of main-looper Handlers, which is why tests must idle the
     * looper after emitting.
     */
    private static EventEmitter2 newEmitter() {
        return (EventEmitter2) new DefaultEventEmitterFactory(() -> new Handler(Looper.getMainLooper())).get();
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/vast.xml", exchange -> {
            byte[] body = VAST.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/missing.xml", exchange -> {
            // A length of -1 sends headers with no body, so a tag request here fails with status
            // 404.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();

        content = newEmitter();
        adPlayerEvents = newEmitter();
        // getKotlinClass turns each Java class into the KClass key addListener takes, and the
        // Kotlin listener must return Unit.
        for (Class<? extends Event> type : WATCHED) {
            content.addListener(JvmClassMappingKt.getKotlinClass(type), event -> {
                events.add(event.getClass());
                return Unit.INSTANCE;
            });
        }
        // A store holding the single source "s"; startContent's play dispatch goes through it.
        store = new PlaybackStore(new PlayerStore(new StateStore(), new PlaybackEngine()),
                new PlaybackState(new StateHolder<>(Arrays.asList("s")), new StateHolder<>("s"), new StateHolder<>(Boolean.FALSE)));
        // Every component gets the same 120 s content duration from this controller.
        TimeShiftController duration = new FixedDuration(120.0);
        // Each call returns false when the method returns boolean and null otherwise, so content
        // playback control does nothing; a method returning another primitive type would fail on
        // unboxing that null.
        PlaybackController2 playback = (PlaybackController2) Proxy.newProxyInstance(PlaybackController2.class.getClassLoader(),
                new Class<?>[]{PlaybackController2.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        InternalAdConfig adConfig = new InternalAdConfig(null, false, new ImaConfig2(null, null, null, ImaUiType.Default));
        ScopeProviderImpl scopes = new ScopeProviderImpl();
        AdQueue queue = new AdQueue();

        // As AdController.initialize joins them.
        PlayerWrapper adPlayer = new PlayerWrapper(adPlayerDouble());
        // The IMA loader reaches the ad player through a PlayerHolder around the same wrapper the
        // ad players use.
        ImaAdsManager imaLoader = new ImaAdsManager(null, store, content, adConfig, duration, new PlayerHolder(adPlayer), null, null);
        // One loader per source type; a load failure reaches the listener assigned on the next
        // line.
        AdLoaderManager loaders = new AdLoaderManager(Map.of(AdSourceType.Progressive, new ProgressiveAdSource(), AdSourceType.Ima, imaLoader), content);
        // Load failures are emitted as AdError on the content emitter, which is what the
        // failing-tag test finds in events.
        loaders.listener = (handler, code, message, config) -> content.emit(new PlayerEvent.AdError(handler.adItem, code, message, config));
        PlaybackAdListener playbackAdListener = new PlaybackAdListener(adPlayer, content, duration);
        // Registered on the wrapper so it receives the double's playback events.
        adPlayer.addListener(playbackAdListener);
        ProgressiveAdPlayer progressive = new ProgressiveAdPlayer(adPlayer, new Handler(Looper.getMainLooper()), store, scopes, duration,
                playback, playbackAdListener, content, queue);
        AdEventTracker tracker = new AdEventTracker(content, duration);
        ImaAdPlayer ima = new ImaAdPlayer(adPlayer, store, scopes, content, new PlayerConfig(), adConfig, duration, playback, tracker, queue);
        FallbackAdHandler fallback = new FallbackAdHandler(ima, adPlayer, tracker);
        // The fallback handler receives the IMA player's ad events and also listens on the wrapper
        // for the double's events.
        ima.adEventListener = fallback;
        adPlayer.addListener(fallback);
        adPlayers = new AdPlayerManager(Map.of(AdSourceType.Progressive, progressive, AdSourceType.Ima, ima), content);
        // Built last because it needs the loaders and players; it shares queue with both ad
        // players.
        scheduler = new AdScheduler(store, content, scopes, new PlayerConfig(), duration, loaders, adPlayers, null, queue);
    }

    @After
    public void tearDown() {
        // Stops at once with no delay, freeing the port before the next test binds a new one.
        server.stop(0);
    }

    /** The ad player under the wrapper: loads are recorded, play and pause raise its events. */
    private Player adPlayerDouble() {
        // Calls are handled by method name; whatever is not returned inside the switch reaches the
        // line after it.
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
                case "on":
                    // Only the KClass overload of on goes to the emitter; other overloads fall
                    // through to the default handling below.
                    if (args[0] instanceof KClass) {
                        adPlayerEvents.on((KClass) args[0], (Function1) args[1]);
                        return null;
                    }
                    break;
                case "off":
                    // The two-argument off removes a listener for one event type, while a lone
                    // Function1 argument is removed by listener alone.
                    if (args.length == 2) {
                        adPlayerEvents.off((KClass) args[0], (Function1) args[1]);
                        return null;
                    }
                    if (args[0] instanceof Function1) {
                        adPlayerEvents.off((Function1) args[0]);
                        return null;
                    }
                    break;
                case "load":
                    loadedOnAdPlayer.add(((SourceConfig) args[0]).url);
                    return null;
                case "play":
                    // Play and Paused go to the ad player's own emitter, not to content, so they
                    // never enter events; the Play and Paused in the expected lists come from the
                    // content side.
                    adPlayerEvents.emit(new PlayerEvent.Play(adTime));
                    return null;
                case "pause":
                    adPlayerEvents.emit(new PlayerEvent.Paused(adTime));
                    return null;
                // Matches the 10 s Duration in the VAST document.
                case "getDuration": return 10.0;
                case "getCurrentTime": return adTime;
                case "getVolume": return 100;
                case "isMuted": return false;
                case "unload": return null;
                // Identity equality and hash let the wrapper and listeners find this proxy in
                // collections.
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                default:
                    break;
            }
            // Default interface methods run their own body; every other unhandled call returns
            // null.
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args) : null;
        };
        return (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class<?>[]{Player.class}, handler);
    }

    private AdItemHandler schedule(String position, AdSource... sources) {
        // The item's error callback does nothing; failures are observed through AdError and the
        // item's state instead.
        AdItemHandler handler = new AdItemHandler(new AdItem(position, sources), (code, message) -> { });
        scheduler.scheduleAd(handler);
        return handler;
    }

    /** The content starts playing. */
    private void startContent() {
        // Content play goes through the store; idling lets the scheduler react, which shows up in
        // events as Play followed by Paused while a pre roll is due.
        PlaybackStateKt.play(store, content);
        idle();
    }

    private void adPlayerEmits(Event event) {
        // Draining the looper after each event makes listeners act before the next step of the
        // test.
        adPlayerEvents.emit(event);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) {
        // Up to 5 s of wall time, idling the looper on each pass, because the ad tag is fetched
        // over real HTTP.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The real sleep gives the server thread time; the shadowed looper never advances
                // by itself.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    @Test
    public void aScheduledImaPreRollPlaysOnTheAdPlayerWhileContentWaits() {
        AdItemHandler preRoll = schedule("pre", new AdSource(AdSourceType.Ima, base + "/vast.xml"));
        startContent();
        // The media must be loaded on the ad player before AdStarted can appear, so the two waits
        // run in that order.
        await(() -> !loadedOnAdPlayer.isEmpty());
        await(() -> events.contains(PlayerEvent.AdStarted.class));

        // TimeChanged at 5 s of the 10 s ad followed by PlaybackFinished yields the three
        // AdQuartile events in the expected list.
        adTime = 5.0;
        adPlayerEmits(new PlayerEvent.TimeChanged(adTime));
        adPlayerEmits(new PlayerEvent.PlaybackFinished());

        assertEquals(Arrays.asList("http://127.0.0.1/ad.mp4"), loadedOnAdPlayer);
        // Content Play, then Paused when the pre roll becomes due, the break's events, and Play
        // again once the break has finished.
        assertEquals(Arrays.asList(PlayerEvent.Play.class, PlayerEvent.Paused.class, PlayerEvent.AdBreakStarted.class,
                PlayerEvent.AdStarted.class, PlayerEvent.AdQuartile.class, PlayerEvent.AdQuartile.class, PlayerEvent.AdQuartile.class,
                PlayerEvent.AdFinished.class, PlayerEvent.AdBreakFinished.class, PlayerEvent.Play.class), events);
        // A played item is released.
        assertEquals(AdState.DESTROYED, preRoll.state);
    }

    @Test
    public void aProgressiveAdPlaysItsMediaFileOnTheAdPlayer() {
        // A progressive source is its media URL, so no tag is fetched and the URL is loaded as
        // given.
        schedule("pre", new AdSource(AdSourceType.Progressive, "http://127.0.0.1/clip.mp4"));
        startContent();
        await(() -> !loadedOnAdPlayer.isEmpty());

        // Unlike the IMA path above, this test raises a source Load on the ad player before the
        // time and finish events.
        adPlayerEmits(new SourceEvent.Load(null));
        adTime = 5.0;
        adPlayerEmits(new PlayerEvent.TimeChanged(adTime));
        adPlayerEmits(new PlayerEvent.PlaybackFinished());

        assertEquals(Arrays.asList("http://127.0.0.1/clip.mp4"), loadedOnAdPlayer);
        assertEquals(Arrays.asList(PlayerEvent.Play.class, PlayerEvent.Paused.class, PlayerEvent.AdBreakStarted.class,
                PlayerEvent.AdStarted.class, PlayerEvent.AdQuartile.class, PlayerEvent.AdQuartile.class, PlayerEvent.AdQuartile.class,
                PlayerEvent.AdFinished.class, PlayerEvent.AdBreakFinished.class, PlayerEvent.Play.class), events);
    }

    @Test
    public void anImaPreRollThatLoadsWhileQueuedCanBeSkippedAndTheContentResumes() {
        schedule("pre", new AdSource(AdSourceType.Ima, base + "/vast.xml"));
        // Two pre rolls from the same tag; the wait below needs the first ad started and the
        // second already LOADED while it is still queued.
        AdItemHandler second = schedule("pre", new AdSource(AdSourceType.Ima, base + "/vast.xml"));
        startContent();
        await(() -> events.contains(PlayerEvent.AdStarted.class) && second.state == AdState.LOADED);

        adTime = 5.0;
        adPlayerEmits(new PlayerEvent.TimeChanged(adTime));
        adPlayerEmits(new PlayerEvent.PlaybackFinished());
        // The second ad's media reaches the ad player only after the first ad finished.
        await(() -> loadedOnAdPlayer.size() == 2);
        // At 6 s the 5 s skip offset has passed, so the skip takes effect.
        adTime = 6.0;
        adPlayers.skip();
        idle();

        assertTrue(events.contains(PlayerEvent.AdSkipped.class));
        // The content's Play is the last event, so content resumed after the skipped ad.
        assertEquals(PlayerEvent.Play.class, events.get(events.size() - 1));
    }

    @Test
    public void aQueuedLoadedProgressiveAdKeepsTheContentPausedUntilItHasPlayed() {
        schedule("pre", new AdSource(AdSourceType.Progressive, "http://127.0.0.1/clip.mp4"));
        schedule("pre", new AdSource(AdSourceType.Progressive, "http://127.0.0.1/second.mp4"));
        startContent();
        await(() -> !loadedOnAdPlayer.isEmpty());

        adPlayerEmits(new SourceEvent.Load(null));
        // No TimeChanged is raised, yet the expected list below still holds three quartiles for
        // each ad.
        adPlayerEmits(new PlayerEvent.PlaybackFinished());
        // The second ad is loaded only after the first finished, while content stays paused.
        await(() -> loadedOnAdPlayer.size() == 2);
        adPlayerEmits(new SourceEvent.Load(null));
        adPlayerEmits(new PlayerEvent.PlaybackFinished());

        assertEquals(Arrays.asList("http://127.0.0.1/clip.mp4", "http://127.0.0.1/second.mp4"), loadedOnAdPlayer);
        // The content plays on only after the second ad.
        List<Class<?>> ad = Arrays.asList(PlayerEvent.AdBreakStarted.class, PlayerEvent.AdStarted.class, PlayerEvent.AdQuartile.class,
                PlayerEvent.AdQuartile.class, PlayerEvent.AdQuartile.class, PlayerEvent.AdFinished.class, PlayerEvent.AdBreakFinished.class);
        // Content Play and Paused, two identical ad sequences, then one content Play.
        List<Class<?>> expected = new ArrayList<>(Arrays.asList(PlayerEvent.Play.class, PlayerEvent.Paused.class));
        expected.addAll(ad);
        expected.addAll(ad);
        expected.add(PlayerEvent.Play.class);
        assertEquals(expected, events);
    }

    @Test
    public void aSkippableAdIsSkippedOnlyOnceItsOffsetHasPassed() {
        schedule("pre", new AdSource(AdSourceType.Ima, base + "/vast.xml"));
        startContent();
        await(() -> events.contains(PlayerEvent.AdStarted.class));

        // At 2 s, before the 5 s offset, skip is ignored and no AdSkipped is recorded.
        adTime = 2.0;
        adPlayers.skip();
        idle();
        assertTrue(!events.contains(PlayerEvent.AdSkipped.class));
        // At 6 s the offset has passed, so the second skip ends the ad and its break, and content
        // plays on.
        adTime = 6.0;
        adPlayers.skip();
        idle();

        assertTrue(events.contains(PlayerEvent.AdSkipped.class));
        assertEquals(PlayerEvent.Play.class, events.get(events.size() - 1));
        assertTrue(events.contains(PlayerEvent.AdBreakFinished.class));
    }

    @Test
    public void anAdTagThatFailsToLoadFallsBackThenReportsAnErrorAndContentPlaysOn() {
        // Two sources, both answering 404, so the item has a second source to fall back to after
        // the first fails.
        AdItemHandler preRoll = schedule("pre", new AdSource(AdSourceType.Ima, base + "/missing.xml"),
                new AdSource(AdSourceType.Ima, base + "/missing.xml"));
        startContent();
        await(() -> preRoll.state == AdState.ERROR);

        // The index stands at 1, the second source, after the first failed.
        assertEquals(1, preRoll.adBreakIndex);
        // Neither tag yields media, so nothing is loaded on the ad player.
        assertTrue(loadedOnAdPlayer.isEmpty());
        // The content waits while the tag loads and plays on once it has failed.
        assertEquals(Arrays.asList(PlayerEvent.Play.class, PlayerEvent.Paused.class, PlayerEvent.Play.class, PlayerEvent.AdError.class),
                events);
    }

    /**
     * Time-shift controller that reports only a duration; live-edge offset and time shift are 0
     * and the remaining methods do nothing.
     */
    private static final class FixedDuration implements TimeShiftController {
        private final double duration;

        FixedDuration(double duration) {
            this.duration = duration;
        }

        @Override public double getLiveEdgeOffset() { return 0; }
        @Override public double getDuration() { return duration; }
        @Override public double getMaxTimeShift() { return 0; }
        @Override public double getTimeShift() { return 0; }
        @Override public void setPlaybackService(PlaybackController2 playbackController2) { }
        @Override public void dispose() { }
    }
}
