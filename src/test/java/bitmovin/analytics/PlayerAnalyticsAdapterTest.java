/*
 * Checks that player analytics, built with an analytics key and default metadata (a title plus c1
 * and c2 custom data), merges custom data from three places into the events it records: the call,
 * the source metadata and the defaults. Player and Source are dynamic proxies, so the collector
 * sees a fixed source and a fixed playback position. Each test passes a player to b and may pass
 * source metadata to a. It then calls c through sendCustomData and reads the last entry of the
 * collector's sent list.
 */
package bitmovin.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bitmovin.analytics.BitmovinAnalytics;
import com.bitmovin.analytics.api.AnalyticsConfig;
import com.bitmovin.analytics.api.CustomData;
import com.bitmovin.analytics.api.DefaultMetadata;
import com.bitmovin.analytics.api.SourceMetadata;
import com.bitmovin.analytics.bitmovin.player.BitmovinPlayerCollector;
import com.bitmovin.analytics.data.EventData;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.source.Source;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerAnalyticsAdapterTest {

    /**
     * Answers equals and hashCode by identity so the proxy compares and hashes like a plain
     * object; every other method returns null.
     */
    private final Source source = (Source) Proxy.newProxyInstance(Source.class.getClassLoader(),
            new Class<?>[]{Source.class}, (proxy, method, args) -> method.getName().equals("equals") ? proxy == args[0]
                    : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : null);
    /**
     * The player returns the proxy source and a current time of 12.5; identity equals and hashCode
     * as for the source, null for anything else.
     */
    private final Player player = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(),
            new Class<?>[]{Player.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getSource": return source;
                    case "getCurrentTime": return 12.5;
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return null;
                }
            });
    private final PlayerAnalyticsAdapter analytics = new PlayerAnalyticsAdapter(RuntimeEnvironment.getApplication(),
            new AnalyticsConfig("key"), new DefaultMetadata("default title", null, data("c1", "default", "c2", "default")));
    /**
     * JUnit builds a new test instance per test, so this collector's sent list and detach count
     * start fresh in each test.
     */
    private final BitmovinAnalytics collector = analytics.collector.b();

    private static CustomData data(String... pairs) {
        Map<String, String> values = new java.util.LinkedHashMap<>();
        // Arguments must come as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException when reading pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) values.put(pairs[i], pairs[i + 1]);
        return new CustomData(values);
    }

    private EventData sendCustomData(CustomData customData) {
        analytics.c(customData);
        // Returns the newest recorded event, so the caller needs c to have added one; with an
        // empty list get(-1) throws.
        return collector.sent.get(collector.sent.size() - 1);
    }

    @Test
    public void attachedPlayerSendsCustomDataWithItsSourceMetadata() {
        analytics.b(player);
        analytics.a(source, new SourceMetadata(null, null, "source title", null, null, data("c2", "source", "c3", "source"), 0));

        assertSame(player, ((BitmovinPlayerCollector.Adapter) collector.g).player);
        assertEquals(1, collector.g.f().g.listeners.size());
        assertTrue(collector.f.a.enabled);
        // Per key the call beats the source and the source beats the defaults: c3 comes from the
        // call, c2 from the source, and c1 only exists in the defaults.
        EventData event = sendCustomData(data("c3", "call"));
        assertEquals("source title", event.metadata.L);
        assertEquals(data("c3", "call", "c1", "default", "c2", "source").values, event.metadata.O.values);
        assertEquals("customdatachange", event.getState());
        // The proxy's current time of 12.5 times 1000 gives 12500, used as both start and end of
        // the event.
        assertEquals(12500L, event.getVideoTimeStart());
        assertEquals(12500L, event.getVideoTimeEnd());
    }

    @Test
    public void aSourceWithoutMetadataTakesTheDefaultTitleAndCustomData() {
        analytics.b(player);

        // No metadata was passed to a, so the default title and default custom data apply, with
        // the call's c2 replacing the default c2.
        EventData event = sendCustomData(data("c2", "call"));

        assertEquals("default title", event.metadata.L);
        assertEquals(data("c1", "default", "c2", "call").values, event.metadata.O.values);
    }

    @Test
    public void theSamePlayerIsAttachedOnceAndNullDetaches() {
        analytics.b(player);
        Object adapter = collector.g;
        // A second b with the same player keeps the very same object in g, and the detach count
        // stays at 1.
        analytics.b(player);
        assertSame(adapter, collector.g);
        assertEquals(1, collector.detachCount);

        // Passing null clears g and counts one more detach; after that, c adds nothing to sent.
        analytics.b(null);
        assertNull(collector.g);
        assertEquals(2, collector.detachCount);
        analytics.c(data("c1", "dropped"));
        assertTrue(collector.sent.isEmpty());
    }
}
