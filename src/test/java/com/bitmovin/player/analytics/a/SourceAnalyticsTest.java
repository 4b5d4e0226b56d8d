/*
 * Checks when source analytics raises a warning on load. Each load builds a fresh emitter for one
 * source, subscribes a Warning listener that collects codes, creates g_2 with the source, metadata
 * and emitter, sets d to the linked value and emits Load. Of three loads, one adds a warning:
 * titled metadata with no player analytics. Titled metadata with a proxy player analytics adds
 * none, and so does metadata whose only set value is 63, with no player analytics.
 */
package com.bitmovin.player.analytics.a;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import com.bitmovin.analytics.api.SourceMetadata;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.core.events.BaseEventEmitter;
import com.bitmovin.player.core.events.EventBase;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SourceAnalyticsTest {

    /**
     * Every call returns null; the proxy only serves as the source carried by the Load event.
     */
    private final Source source = (Source) Proxy.newProxyInstance(Source.class.getClassLoader(),
            new Class<?>[]{Source.class}, (proxy, method, args) -> null);
    private final List<SourceWarningCode> warnings = new ArrayList<>();

    /** Loads a source of its own (own event emitter) with the metadata and the linked player analytics. */
    private void load(SourceMetadata metadata, a_2 linked) {
        // dispatchEvent casts each event to SourceEvent and hands it to dispatch, so emitted
        // events reach this emitter's subscribers.
        BaseEventEmitter<SourceEvent, EventBase> sourceEvents =
                new BaseEventEmitter<SourceEvent, EventBase>(new Handler(Looper.getMainLooper())) {
                    @Override
                    public <E extends Event> void dispatchEvent(E event) {
                        dispatch((SourceEvent) event);
                    }
                };
        sourceEvents.subscribeClass(jl.c0_2.a(SourceEvent.Warning.class), new il.l_2<SourceEvent.Warning, Unit>() {
            @Override
            public Unit invoke(SourceEvent.Warning warning) {
                // Only the code is kept, so the assertion compares a plain list of codes.
                warnings.add(warning.code);
                return null;
            }
        });
        g_2 sourceAnalytics = new g_2(source, metadata, sourceEvents);
        // Set after construction and before Load is emitted, so the load sees the linked value.
        sourceAnalytics.d = linked;
        sourceEvents.emit(new SourceEvent.Load(source));
    }

    @Test
    public void sourceMetadataWithoutPlayerAnalyticsWarnsOnLoad() {
        SourceMetadata titled = new SourceMetadata(null, null, "title", null, null, null, 0);
        a_2 playerAnalytics = (a_2) Proxy.newProxyInstance(a_2.class.getClassLoader(), new Class<?>[]{a_2.class},
                (proxy, method, args) -> null);

        load(titled, null);
        load(titled, playerAnalytics);
        load(new SourceMetadata(null, null, null, null, null, null, 63), null);

        // A single IncorrectApiUsage: neither the load with player analytics nor the metadata with
        // 63 adds one.
        assertEquals(Arrays.asList(SourceWarningCode.IncorrectApiUsage), warnings);
    }
}
