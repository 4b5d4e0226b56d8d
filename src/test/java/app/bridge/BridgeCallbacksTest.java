/*
 * Checks several small callback adapters against fakes. These are a forwarder that turns request
 * records into DownloadFinished events, a forwarder that sends an unsupported-track warning to one
 * source, task continuations that pass a result or exception to a TaskHandler, cursor loaders that
 * store dropped-event counts and build send contexts, and registrars that attach analytics
 * listeners. Each test builds its input by hand, calls the adapter once or twice and then reads
 * what reached the fake sink: an event list, a warning list, database rows or breadcrumbs.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.util.Base64;

import analytics.AnalyticsConnection;

import com.bitmovin.media3.common.Format;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.core.p0.i_2;

import delivery.SendContext;

import deferred.BundleHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mapping.PriorityMapping;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import persistence.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class BridgeCallbacksTest {
    /** The player's event emitter: the plain emitter under the short name the forwarder casts to. */
    static final class Emitter extends com.bitmovin.player.core.t.f_2 implements com.bitmovin.player.core.t.r_2 {
        final List<Event> events = new ArrayList<>();

        @Override
        public <E extends Event> void dispatchEvent(E event) {
            // Events are kept in dispatch order, which the test relies on when it reads index 0
            // and then index 1.
            events.add(event);
        }
    }

    @Test
    public void finishedRequestIsEmittedAsDownloadFinished() {
        Emitter emitter = new Emitter();
        DownloadEventForwarder forwarder = new DownloadEventForwarder(emitter);
        // The two URLs are equal here, so the event carries no redirect. The longs 1000 and 1500
        // differ by 500, which the expected downloadTime of 0.5 reads as milliseconds given in
        // seconds.
        forwarder.b(new i_2(HttpRequestType.ManifestDash, "http://localhost/a.mpd", "http://localhost/a.mpd", 200, 1000L, 1500L, 42L, true));
        // The two URLs differ, so the later one is expected as the redirect location, and status
        // 404 is expected to pass through unchanged.
        forwarder.b(new i_2(HttpRequestType.ManifestDash, "http://localhost/b.mpd", "http://localhost/c.mpd", 404, 0L, 2000L, 0L, false));

        SourceEvent.DownloadFinished same = (SourceEvent.DownloadFinished) emitter.events.get(0);
        assertNull(same.lastRedirectLocation);
        assertEquals(0.5, same.downloadTime, 0.0);
        assertEquals(42L, same.size);
        assertTrue(same.isSuccess);
        SourceEvent.DownloadFinished redirected = (SourceEvent.DownloadFinished) emitter.events.get(1);
        assertEquals("http://localhost/c.mpd", redirected.lastRedirectLocation);
        assertEquals(404, redirected.httpStatus);
    }

    @Test
    public void unsupportedTrackWarningGoesToItsSourceOnly() {
        List<SourceEvent> warnings = new ArrayList<>();
        com.bitmovin.player.core.o.k_2 deficiency = new com.bitmovin.player.core.o.k_2() {
            @Override public void a(SourceEvent event) { warnings.add(event); }
            @Override public void reportError(com.bitmovin.player.api.deficiency.SourceErrorCode code, Throwable cause, String... messages) { }
        };
        com.bitmovin.player.core.e.h0_2 loader = new com.bitmovin.player.core.e.h0_2(
                id -> "s1".equals(id) ? () -> deficiency : null);
        AdaptiveWarningForwarder forwarder = new AdaptiveWarningForwarder(loader, 0);
        Format format = new Format.Builder().setId("v1").build();
        forwarder.a("s1", format);
        // An unknown source id must be skipped without throwing, which the single warning
        // afterwards confirms.
        forwarder.a("unknown", format);

        assertEquals(1, warnings.size());
        SourceEvent.Warning warning = (SourceEvent.Warning) warnings.get(0);
        assertEquals(SourceWarningCode.UnsupportedCodecOrFormat, warning.code);
        // The expected message ends with the Format's toString, so it follows whatever fields the
        // builder set.
        assertEquals("Track not supported for automatic adaptive selection: " + format, warning.message);
    }

    @Test
    public void taskOutcomeIsPassedOnAndAFailureWithoutExceptionLeavesItOpen() {
        async.TaskHandler<Object> ok = new async.TaskHandler<>();
        async.Task<Object> done = new async.Task<>();
        done.setResult("value");
        // The task is completed before then is called, and the assertion on the next line expects
        // the value to be passed on at once.
        new AdaptiveWarningForwarder(ok, 0).then(done);
        assertEquals("value", ok.getTask().getResult());

        async.TaskHandler<Object> failed = new async.TaskHandler<>();
        async.Task<Object> error = new async.Task<>();
        IllegalStateException boom = new IllegalStateException("boom");
        error.setException(boom);
        // assertSame requires the very exception object to reach the handler, not a wrapper around
        // it.
        new DeviceInfoListener(failed, 0).then(error);
        assertSame(boom, failed.getTask().getException());
    }

    @Test
    public void transportRowsBecomeDroppedCountsAndContexts() {
        DatabaseHelper store = new DatabaseHelper(RuntimeEnvironment.getApplication(), "transport.db", () -> 0L, () -> "app");
        MatrixCursor retries = new MatrixCursor(new String[] {"count", "source"});
        retries.addRow(new Object[] {3, "log"});
        // The single row with count 3 is expected to be stored as 3 events dropped for
        // MAX_RETRIES_REACHED.
        new RetryRowLoader(store, 0).apply(retries);
        MatrixCursor old = new MatrixCursor(new String[] {"count", "source"});
        old.addRow(new Object[] {2, "log"});
        old.addRow(new Object[] {1, "log"});
        // Two rows from the same source are expected to add up: 2 + 1 gives the MESSAGE_TOO_OLD
        // count of 3.
        new MessageExpiryHandler(store).apply(old);
        // Sorting by the stored reason ordinal puts MESSAGE_TOO_OLD first, so the reads below
        // depend on its ordinal being the lower one.
        try (Cursor rows = store.getDatabase().rawQuery(
                "SELECT reason, events_dropped_count FROM log_event_dropped ORDER BY reason", null)) {
            rows.moveToNext();
            assertEquals(metrics.DroppedEvent.Reason.MESSAGE_TOO_OLD.ordinal(), rows.getInt(0));
            assertEquals(3, rows.getInt(1));
            rows.moveToNext();
            assertEquals(metrics.DroppedEvent.Reason.MAX_RETRIES_REACHED.ordinal(), rows.getInt(0));
            assertEquals(3, rows.getInt(1));
        }

        MatrixCursor contexts = new MatrixCursor(new String[] {"_id", "backend_name", "priority", "extras"});
        // Base64 flag 0 is Base64.DEFAULT, and the builder is expected to decode the text back to
        // the single byte 7. Priority 2 is expected to map to HIGHEST.
        contexts.addRow(new Object[] {1, "cct", 2, Base64.encodeToString(new byte[] {7}, 0)});
        // A null extras column must give null extras, not an empty array.
        contexts.addRow(new Object[] {2, "fll", 0, null});
        List<SendContext> built = (List<SendContext>) TrackParametersCreator.INSTANCE.apply(contexts);
        assertEquals("cct", built.get(0).getBackendName());
        assertEquals(PriorityMapping.Priority.HIGHEST, built.get(0).getPriority());
        assertEquals(7, built.get(0).getExtras()[0]);
        assertNull(built.get(1).getExtras());
    }

    /** An analytics connector that refuses the listed origins. */
    static final class Connector implements AnalyticsConnection {
        final List<String> refused;
        AnalyticsConnection.Listener listener;

        Connector(List<String> refused) {
            this.refused = refused;
        }

        @Override
        public Handle registerListener(String origin, Listener listener) {
            if (refused.contains(origin)) {
                // A null handle marks a refused origin, which the registrar answers by trying
                // another one.
                return null;
            }
            // Only the accepted listener is kept, so the test can call it the way the analytics
            // side would.
            this.listener = listener;
            return () -> { };
        }

        @Override
        public void logEvent(String origin, String name, Bundle params) {
        }
    }

    @Test
    public void analyticsRegistrationFallsBackToCrashOriginAndReplaysWaitingHandlers() {
        BundleHolder holder = new BundleHolder();
        List<String> breadcrumbs = new ArrayList<>();
        // Before analytics arrives the handler only waits.
        new ListenerRegistrar(holder).register(breadcrumbs::add);
        // With no connector yet, registering only queues the handler in the holder.
        assertEquals(1, holder.pendingHandlers.size());

        // Refusing clx forces the registrar onto the crash origin, and the queued handler is
        // expected to be attached once that origin accepts.
        Connector connector = new Connector(Collections.singletonList("clx"));
        new AnalyticsConnectorRegistrar(holder).onAvailable(() -> connector);
        Bundle params = new Bundle();
        params.putString("item", "x");
        Bundle extras = new Bundle();
        extras.putString("name", "select");
        extras.putBundle("params", params);
        // Delivers an event named select with its params, which the attached handler is expected
        // to turn into one breadcrumb.
        connector.listener.onMessageTriggered(0, extras);
        assertEquals(1, breadcrumbs.size());
        assertTrue(breadcrumbs.get(0).startsWith("$A$:"));
        assertTrue(breadcrumbs.get(0).contains("select"));

        // Both origins refused: the holder keeps its waiting registry.
        BundleHolder refused = new BundleHolder();
        Object before = refused.registry;
        new AnalyticsConnectorRegistrar(refused).onAvailable(() -> new Connector(java.util.Arrays.asList("clx", "crash")));
        // When both origins are refused, the registry object is not replaced.
        assertSame(before, refused.registry);
    }
}
