/*
 * Checks that an event stream in a DASH manifest becomes an EMSG MetadataParsed source event and
 * an entry on a timed queue. A store for source "s" is built, and the engine is a proxy that
 * answers only getCurrentTimeline. Once window information is dispatched, the translator reads the
 * manifest from that timeline. Stepping the queue through playback positions then shows that the
 * event fires once, at its start.
 */
package com.bitmovin.player.core.metadata;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifest;
import com.bitmovin.media3.exoplayer.dash.manifest.EventStream;
import com.bitmovin.media3.exoplayer.dash.manifest.Period;
import com.bitmovin.media3.exoplayer.source.SinglePeriodTimeline;
import com.bitmovin.media3.extractor.metadata.emsg.EventMessage;
import com.bitmovin.player.api.event.SourceEvent;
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
import com.bitmovin.player.core.cast2.VodWindowInformation;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.SourceEventRecorder;
import com.bitmovin.player.core.mime.SortedTimedEventQueue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DASH event streams become EMSG metadata that fires while playback passes through them. */
@RunWith(RobolectricTestRunner.class)
public class DashMetadataTranslatorTest {

    @Test
    public void anEventStreamFiresItsMetadataOnceWhilePlaybackIsInside() {
        // The store chain is built for one source id, "s"; the same id is also the media item's
        // tag and the translator's source id.
        SourceStore store = new SourceStore(
                new PlaybackStore(new PlayerStore(new StateStore(), new PlaybackEngine()),
                        new PlaybackState(new StateHolder<>(Arrays.asList("s")), new StateHolder<>("s"), new StateHolder<>(Boolean.FALSE))),
                new SourceState("s"));
        // Keeps emitted source events in order, so the first one can be read directly.
        SourceEventRecorder emitter = new SourceEventRecorder();
        // A 60 s DASH source with one event at 10 s lasting 5 s.
        EventMessage message = new EventMessage("urn:test:event", "1", 5_000, 7, new byte[]{1, 2});
        // The event stream's single presentation time of 10_000_000 µs puts the event at 10 s, and
        // the message's 5_000 ms duration makes it end at 15 s, inside a static 60_000 ms
        // manifest.
        DashManifest manifest = new DashManifest(0, 60_000, 2_000, false, 0, Collections.singletonList(
                new Period("p0", 0, Collections.emptyList(), Collections.singletonList(
                        new EventStream("urn:test:event", "1", 1_000, new long[]{10_000_000L}, new EventMessage[]{message})))));
        // A single-period timeline of 60_000_000 µs that carries the manifest; the engine proxy
        // returns it as the current timeline.
        SinglePeriodTimeline timeline = new SinglePeriodTimeline(60_000_000L, true, false, false, manifest,
                new MediaItem.Builder().setUri("https://cdn.test/manifest.mpd").setTag("s").build());
        // The proxy answers only getCurrentTimeline; every other call returns null.
        PlayerEngine engine = (PlayerEngine) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PlayerEngine.class},
                (proxy, method, args) -> method.getName().equals("getCurrentTimeline") ? timeline : null);
        SortedTimedEventQueue<MetadataHolder> schedule = new SortedTimedEventQueue<>();
        List<Long> fired = new ArrayList<>();
        // Records each firing's start time in microseconds rather than the event itself.
        schedule.setListener((start, holder) -> {
            fired.add(start);
            return null;
        });

        DashMetadataTranslator translator = new DashMetadataTranslator(new ScopeProviderImpl(), "s", store, emitter, engine, schedule);
        // The translator is built first, then window information for "s" is dispatched and the
        // looper is idled; this is what produces the parsed event read below.
        store.dispatch(new SourceAction.SetWindowInformation("s", new VodWindowInformation(0, 0, 0, false, 60_000, null)));
        shadowOf(Looper.getMainLooper()).idle();

        // The stream's 10_000_000 µs start appears here as 10.0 s.
        SourceEvent.MetadataParsed parsed = (SourceEvent.MetadataParsed) emitter.events.get(0);
        assertEquals("EMSG", parsed.type);
        assertEquals(10.0, parsed.metadata.startTime, 1e-9);

        // Playback moves through the event: it fires once, on entering it.
        for (long positionUs = 9_000_000L; positionUs <= 20_000_000L; positionUs += 1_000_000L) {
            // Steps from 9 s to 20 s in 1 s steps; the steps from 10 s to 15 s fall inside the
            // event, yet it fires only on entry at 10 s, and later steps fire nothing.
            schedule.advanceTo(positionUs);
        }
        assertEquals(Collections.singletonList(10_000_000L), fired);
        translator.dispose();
    }
}
