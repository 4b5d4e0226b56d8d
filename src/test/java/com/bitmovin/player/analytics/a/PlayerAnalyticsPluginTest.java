package com.bitmovin.player.analytics.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.analytics.api.AnalyticsConfig;
import com.bitmovin.analytics.api.DefaultMetadata;
import com.bitmovin.analytics.api.SourceMetadata;
import com.bitmovin.analytics.bitmovin.player.BitmovinPlayerCollector;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.base.internal.plugin.DefaultExtensionPoint;
import com.bitmovin.player.base.internal.plugin.Plugin;
import com.bitmovin.player.core.events.BaseEventEmitter;
import com.bitmovin.player.core.events.EventBase;
import com.bitmovin.player.core.factory.PlayerImpl;
import com.bitmovin.player.core.internal.SourceExtensionPoint;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import bitmovin.analytics.PlayerAnalyticsAdapter;
import licenseserver.RefusingLicenseServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The player's analytics plugin as the player's events drive it (player created behind its licence check). */
@RunWith(RobolectricTestRunner.class)
public class PlayerAnalyticsPluginTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private RefusingLicenseServer server;
    private PlayerImpl player;
    private PlayerAnalyticsAdapter analytics;

    @Before
    public void setUp() throws Exception {
        server = RefusingLicenseServer.start(0);
        System.setProperty("player.licensingUrl", server.url());
        player = (PlayerImpl) Player.create(context, new PlayerConfig("some-key", null, 512));
        analytics = new PlayerAnalyticsAdapter(context, new AnalyticsConfig("analytics-key"), new DefaultMetadata("title", null, null));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("player.licensingUrl");
        server.close();
    }

    /** A source of its own: its event emitter and its plugins. */
    private static Source newSource() {
        DefaultExtensionPoint plugins = new DefaultExtensionPoint();
        BaseEventEmitter<SourceEvent, EventBase> events = new BaseEventEmitter<SourceEvent, EventBase>(new Handler(Looper.getMainLooper())) {
            @Override
            public <E extends Event> void dispatchEvent(E event) {
                dispatch((SourceEvent) event);
            }
        };
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getEventEmitter": return events;
                case "registerPlugin": plugins.registerPlugin((Plugin) args[0]); return null;
                case "findPlugin":
                case "getPlugin": return plugins.getPlugin((kotlin.reflect.KClass) args[0]);
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                default: return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args) : null;
            }
        };
        return (Source) Proxy.newProxyInstance(Source.class.getClassLoader(), new Class<?>[]{Source.class, SourceExtensionPoint.class}, handler);
    }

    private void emit(PlayerEvent event) {
        player.eventEmitter.emit(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAttachedCollectorGetsEachAddedSourceWithItsMetadata() {
        Source source = newSource();
        SourceMetadata metadata = new SourceMetadata(null, null, "source title", null, null, null, 0);
        g_2 sourceAnalytics = d_2.a(source, metadata);

        new e_2(player, analytics);
        emit(new PlayerEvent.SourceAdded(source, 0));

        assertSame(player, ((BitmovinPlayerCollector.Adapter) analytics.collector.b().g).player);
        assertSame(metadata, analytics.collector.c.a.get(source));
        assertSame(analytics, sourceAnalytics.d);
        emit(new PlayerEvent.SourceRemoved(source, 0));
        assertNull(sourceAnalytics.d);
        emit(new PlayerEvent.Destroy());
        assertNull(analytics.collector.b().g);
    }

    @Test
    public void aSourceWithoutMetadataGetsTheDefaultMetadataOnce() {
        Source source = newSource();
        new e_2(player, analytics);

        emit(new PlayerEvent.SourceAdded(source, 0));
        g_2 created = h_2.a(source);

        assertEquals(new SourceMetadata(null, null, null, null, null, null, 63), analytics.collector.c.a.get(source));
        assertSame(created, ((SourceExtensionPoint) source).c(jl.c0_2.a(g_2.class)));
        assertSame(analytics, created.d);
    }
}
