/*
 * Wires the cast classes to one cast context and a PlayerStore. It records the public cast events
 * by class name, and a private CastStopping event, into one list. It then connects and
 * disconnects, and checks the store's remote connection state, the CastStateProvider's flags and
 * the exact event order. A listener added to the context before connecting captures the provider's
 * flags while the session starts. Once the registration and the session store are disposed, a
 * further connect must leave the store disconnected.
 */
package com.bitmovin.player.core.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.casting.BitmovinCastManager;
import com.bitmovin.player.core.actions.PlaybackEngine;
import com.bitmovin.player.core.actions.PlayerStore;
import com.bitmovin.player.core.actions.StateStore;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.events.DefaultEventEmitter;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.events.PrivateCastEventEmitter;
import com.bitmovin.player.event.PrivateCastEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cast session as the player's cast classes follow it on the stand-in device. */
@RunWith(RobolectricTestRunner.class)
public class CastSessionTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PlayerStore store = new PlayerStore(new StateStore(), new PlaybackEngine());
    private final EventEmitter2 emitter = new DefaultEventEmitter(mainHandler);
    private final PrivateCastEventEmitter castEmitter = new PrivateCastEventEmitter(mainHandler);
    /**
     * Shared by record and the CastStopping subscriber, so its order is the order in which both
     * emitters deliver events.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Subscribes by the event's Kotlin class; the listener returns Unit because the emitter takes
     * a Kotlin function.
     */
    private <E extends Event> void record(Class<E> type) {
        emitter.on(JvmClassMappingKt.getKotlinClass(type), event -> {
            events.add(event.getClass().getSimpleName());
            return Unit.INSTANCE;
        });
    }

    private ConnectionState connection() {
        // Current value of the store's remote connection, read at each assertion.
        return store.getActionStore().remoteConnection.getValue();
    }

    @Test
    public void connectingAndDisconnectingTheDeviceGivesTheCastEventsAndState() {
        BitmovinCastManager.initialize(context);
        gb.b_2 castContext = gb.b_2.g(context);
        record(PlayerEvent.CastAvailable.class);
        record(PlayerEvent.CastStart.class);
        record(PlayerEvent.CastWaitingForDevice.class);
        record(PlayerEvent.CastStarted.class);
        record(PlayerEvent.CastStopped.class);
        castEmitter.subscribe(PrivateCastEvent.CastStopping.class, event -> events.add("CastStopping"));
        CastStateProvider provider = new CastStateProvider(mainHandler, emitter);
        List<String> seenWhileStarting = new ArrayList<>();
        // k records the provider's connecting and casting flags on each call; the assertion after
        // connect expects exactly one call, with connecting true and casting false.
        castContext.d().a(new CastSessionListener() {
            @Override
            public void k(gb.e_2 castSession) {
                seenWhileStarting.add("connecting=" + provider.isConnecting() + " casting=" + provider.isCasting());
            }

            @Override
            public void g(gb.e_2 castSession, String sessionId) {
            }
        });

        CastSessionStore sessionStore = new CastSessionStore(new app.cast.b_2(), store, emitter, castContext);
        CastListenerRegistration registration = new CastListenerRegistration(castContext,
                new CastSessionManagerListener(store, emitter, castEmitter));
        // Availability already holds before any connect, and casting stays false until a session
        // starts.
        assertTrue(provider.isCastAvailable());
        assertFalse(provider.isCasting());

        castContext.connect();
        // Idling delivers the session callbacks and events posted to the main looper before the
        // store is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConnectionState.Connected, connection());
        assertTrue(provider.isCasting());
        assertEquals(List.of("connecting=true casting=false"), seenWhileStarting);

        castContext.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConnectionState.Disconnected, connection());
        assertFalse(provider.isCasting());
        // CastStopping comes from the private emitter and lands between CastStarted and
        // CastStopped in this list.
        assertEquals(List.of("CastAvailable", "CastStart", "CastWaitingForDevice", "CastStarted", "CastStopping",
                "CastStopped"), events);

        // After dispose nothing follows the device any more.
        registration.dispose();
        sessionStore.dispose();
        castContext.connect();
        shadowOf(Looper.getMainLooper()).idle();
        // Neither disposed object updates the store any more, so it keeps the Disconnected state
        // from before.
        assertEquals(ConnectionState.Disconnected, connection());
        // Closes the session opened just above, so the context ends disconnected.
        castContext.disconnect();
    }
}
