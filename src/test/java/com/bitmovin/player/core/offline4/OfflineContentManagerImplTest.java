/*
 * Connects an OfflineEventEmitter on the main looper to an OfflineContentManagerImpl, built with
 * null for its first two arguments, and checks which emitted events reach a listener registered
 * through the manager. The listener stores each Info message in received, and the assertions
 * compare that list.
 */
package com.bitmovin.player.core.offline4;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.OfflineEvent;
import com.bitmovin.player.core.events.OfflineEventEmitter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The public offline API's listeners: offline events reach the app through the manager. */
@RunWith(RobolectricTestRunner.class)
public class OfflineContentManagerImplTest {
    private OfflineEventEmitter emitter;
    private OfflineContentManagerImpl manager;
    private final List<String> received = new ArrayList<>();
    /**
     * The listener is registered only for OfflineEvent.Info, so it records Info messages and
     * nothing else.
     */
    private final EventListener<OfflineEvent.Info> listener = event -> received.add(event.getMessage());

    @Before
    public void setUp() {
        // JUnit makes a new test instance per test and setUp builds a new emitter and manager, so
        // registrations and received never carry over between tests.
        emitter = new OfflineEventEmitter(new Handler(Looper.getMainLooper()));
        manager = new OfflineContentManagerImpl(null, null, emitter);
    }

    @Test
    public void listenerGetsOfflineEventsUntilRemoved() {
        manager.addListenerForClass(OfflineEvent.Info.class, listener);
        emitter.emit(new OfflineEvent.Info("licence renewed"));
        // A Warning emitted while the Info listener is registered must not be recorded; the
        // expected list holds only the first Info message.
        emitter.emit(new OfflineEvent.Warning(null, "not an info"));

        // addListener is the API's name for taking a listener off again
        manager.addListener(listener);
        emitter.emit(new OfflineEvent.Info("after removal"));

        assertEquals(List.of("licence renewed"), received);
    }

    @Test
    public void suppressedManagerTakesNoSubscriptions() {
        // suppressed is set before the subscription, and no message is expected to reach the
        // listener afterwards.
        manager.suppressed = true;
        manager.addListenerForClass(OfflineEvent.Info.class, listener);
        emitter.emit(new OfflineEvent.Info("ignored"));

        assertEquals(0, received.size());
    }
}
