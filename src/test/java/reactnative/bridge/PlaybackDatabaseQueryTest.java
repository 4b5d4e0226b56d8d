/*
 * Covers two callbacks. PlaybackDatabaseQuery turns rows of the dropped-event table into a
 * ClientReport. RemoteConfigFetchTask decides whether fetched config replaces the active one. The
 * first test fills the table through DatabaseHelper plus one raw row, then checks grouping,
 * summing, unknown-reason mapping, and the window start and namespace taken from the helper's
 * suppliers. The second test runs tasks on the calling thread and compares fetch times.
 */
package reactnative.bridge;

import static org.junit.Assert.assertEquals;

import com.google.firebase.remoteconfig.internal.b_2;

import config.ConfigCache;
import config.TaskFactory;

import eventstore.DatabaseHelper;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import metrics.ClientReport;
import metrics.DroppedEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.Task;
import tasks.TaskResults;

@RunWith(RobolectricTestRunner.class)
public class PlaybackDatabaseQueryTest {
    @Test
    public void theDroppedEventsQueryBuildsAClientReport() {
        // The third argument returns 1000L, later asserted as the report window's start; the
        // fourth returns the namespace asserted as appNamespace.
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), null, () -> 1000L, () -> "app.ns");
        helper.getDatabase();
        helper.recordEventDropped(3, DroppedEvent.Reason.CACHE_FULL, "logs");
        helper.recordEventDropped(2, DroppedEvent.Reason.CACHE_FULL, "logs");
        // Reason code 9 is unknown and is read as REASON_UNKNOWN.
        helper.getDatabase().execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?)", new Object[]{"other", 9, 1});

        // ORDER BY log_source puts "logs" before "other", and the index-based asserts below depend
        // on that order.
        ClientReport report = (ClientReport) new PlaybackDatabaseQuery(helper,
                "SELECT log_source, reason, events_dropped_count FROM log_event_dropped ORDER BY log_source",
                new LinkedHashMap<>(), new ClientReport.Builder()).apply(helper.getDatabase());

        assertEquals(2, report.sourceMetrics.size());
        assertEquals("logs", report.sourceMetrics.get(0).sourceName);
        // The two CACHE_FULL recordings for "logs", 3 and 2, appear as one entry counting 5.
        assertEquals(5, report.sourceMetrics.get(0).droppedEvents.get(0).count);
        assertEquals(DroppedEvent.Reason.CACHE_FULL, report.sourceMetrics.get(0).droppedEvents.get(0).reason);
        assertEquals(DroppedEvent.Reason.REASON_UNKNOWN, report.sourceMetrics.get(1).droppedEvents.get(0).reason);
        assertEquals(1000L, report.window.startMs);
        assertEquals("app.ns", report.appNamespace);
        helper.close();
    }

    @Test
    public void fetchedConfigEqualToTheActiveOneIsNotActivated() throws Exception {
        ConfigCache active = new ConfigCache();
        // Runnable::run as executor makes continuations run on the calling thread, so each task's
        // result can be read right after then returns.
        TaskFactory factory = new TaskFactory(new ConfigCache(), active, Runnable::run);
        Date fetchTime = new Date(5000L);
        b_2 fetched = new b_2(Map.of("k", "v"), fetchTime);

        Task same = TaskResults.forValue(new b_2(Map.of(), fetchTime));
        // The active config has the same fetch time (5000), so nothing is activated: the result is
        // FALSE and the active cache stays empty.
        assertEquals(Boolean.FALSE, ((Task) new RemoteConfigFetchTask(factory, TaskResults.forValue(fetched), same).then(null)).getResult());
        assertEquals(null, active.get().getResult());

        Task older = TaskResults.forValue(new b_2(Map.of(), new Date(1000L)));
        // The active fetch time of 1000 is older than 5000, so the fetched config is activated and
        // becomes the active cache's result.
        assertEquals(Boolean.TRUE, ((Task) new RemoteConfigFetchTask(factory, TaskResults.forValue(fetched), older).then(null)).getResult());
        assertEquals(fetched, active.get().getResult());
    }
}
