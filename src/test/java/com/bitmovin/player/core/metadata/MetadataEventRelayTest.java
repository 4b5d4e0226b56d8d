/*
 * Checks that the relay turns decoded ID3 metadata of a live source into two events,
 * MetadataParsed on the source's emitter and Metadata on the player's emitter, both timed on the
 * session clock. Source, repository, engine and source emitter are dynamic proxies that answer
 * only the calls named in their handlers. The player emitter is real and delivers its events on
 * the main looper. The relay gets the same frame twice, once with a time and once as output,
 * before the looper is idled.
 */
package com.bitmovin.player.core.metadata;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.exoplayer.source.SinglePeriodTimeline;
import com.bitmovin.media3.extractor.metadata.id3.TextInformationFrame;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.core.actions.PlaybackEngine;
import com.bitmovin.player.core.actions.PlaybackState;
import com.bitmovin.player.core.actions.PlaybackStore;
import com.bitmovin.player.core.actions.PlayerStore;
import com.bitmovin.player.core.actions.SourceAction;
import com.bitmovin.player.core.actions.SourceState;
import com.bitmovin.player.core.actions.SourceStore;
import com.bitmovin.player.core.actions.StateHolder;
import com.bitmovin.player.core.actions.StateStore;
import com.bitmovin.player.core.cast2.LiveWindowInformation;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.DefaultEventEmitter;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.events.EventObserver;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.playback.SourceRepository;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Timed ID3 metadata of a live source becomes MetadataParsed on the source and Metadata on the player. */
@RunWith(RobolectricTestRunner.class)
public class MetadataEventRelayTest {

    /**
     * Builds a dynamic proxy of one interface that sends every call to the handler; the handlers
     * here answer a few method names and return null for the rest.
     */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(MetadataEventRelayTest.class.getClassLoader(), new Class<?>[]{type}, handler);
    }

    @Test
    public void parsedLiveId3IsReportedAtItsSessionTimeToSourceAndPlayer() {
        SourceStore store = new SourceStore(
                new PlaybackStore(new PlayerStore(new StateStore(), new PlaybackEngine()),
                        new PlaybackState(new StateHolder<>(Arrays.asList("s")), new StateHolder<>("s"), new StateHolder<>(Boolean.TRUE))),
                new SourceState("s"));
        // A live DASH window starting 10 s into a session that started at 4 s.
        store.dispatch(new SourceAction.SetWindowInformation("s",
                new LiveWindowInformation(10_000, 4_000, 0, false, 30_000, null, 30_000, 30_000)));

        List<Object> sourceEvents = new ArrayList<>();
        // Collects whatever is passed to emit, so MetadataParsed can be read back without a real
        // source emitter.
        EventObserver sourceEmitter = proxy(EventObserver.class, (p, method, args) -> {
            if (method.getName().equals("emit")) {
                sourceEvents.add(args[0]);
            }
            return null;
        });
        SourceConfig config = new SourceConfig("https://cdn.test/live.mpd", SourceType.Dash);
        // Answers id, config and emitter for the source; any other call returns null.
        PlayerSource source = proxy(PlayerSource.class, (p, method, args) -> {
            switch (method.getName()) {
                case "getId": return "s";
                case "getConfig": return config;
                case "getEventEmitter": return sourceEmitter;
                default: return null;
            }
        });
        // Returns the source only for getByName with "s"; any other call or name gives null.
        SourceRepository sources = proxy(SourceRepository.class,
                (p, method, args) -> method.getName().equals("getByName") && "s".equals(args[0]) ? source : null);
        // A 30_000_000 µs timeline tagged "s" with no manifest, which the engine proxy hands out
        // as the current timeline.
        SinglePeriodTimeline timeline = new SinglePeriodTimeline(30_000_000L, true, true, false, null,
                new MediaItem.Builder().setUri("https://cdn.test/live.mpd").setTag("s").build());
        PlayerEngine engine = proxy(PlayerEngine.class,
                (p, method, args) -> method.getName().equals("getCurrentTimeline") ? timeline : null);
        EventEmitter2 playerEmitter = new DefaultEventEmitter(new Handler(Looper.getMainLooper()));
        List<PlayerEvent.Metadata> playerEvents = new ArrayList<>();
        // The Kotlin emitter API registers listeners by KClass, and each listener must return
        // Unit.
        playerEmitter.on(JvmClassMappingKt.getKotlinClass(PlayerEvent.Metadata.class), event -> {
            playerEvents.add(event);
            return Unit.INSTANCE;
        });

        MetadataEventRelay relay = new MetadataEventRelay(new ScopeProviderImpl(), store, sources, playerEmitter, engine);
        // The decoder reports the frame 2 s into the window; the output reaches the player later
        // with its own presentation time.
        TextInformationFrame frame = new TextInformationFrame("TIT2", null, "Song");
        // With the window starting at 10 s, a frame 2.0 s into it is expected at 10 + 2 = 12 s on
        // both emitters.
        relay.onMetadata(new Metadata(2_000_000L, frame), 2.0, 0);
        // Across both calls only one player event, at 12 s, is expected.
        relay.onMetadata(new Metadata(1_012_000_000_000L, frame));
        // Idling delivers the events queued on the player emitter.
        shadowOf(Looper.getMainLooper()).idle();

        // The source event and the player event must both have type ID3 and start at 12.0 s.
        SourceEvent.MetadataParsed parsed = (SourceEvent.MetadataParsed) sourceEvents.get(0);
        assertEquals("ID3", parsed.type);
        assertEquals(12.0, parsed.metadata.startTime, 1e-9);
        assertEquals(1, playerEvents.size());
        assertEquals("ID3", playerEvents.get(0).type);
        assertEquals(12.0, playerEvents.get(0).metadata.startTime, 1e-9);
        relay.dispose();
    }
}
