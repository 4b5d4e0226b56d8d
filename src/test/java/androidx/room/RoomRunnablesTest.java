/*
 * These tests run this package's small runnables directly, picking each body by its kind number.
 * They check only what the runnables leave in recorded logs and fields: the SQL lines a query
 * callback sees, the calls an invalidation tracker receives, and how a one-permit executor hands
 * work on.
 */
package androidx.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomRunnablesTest {
    @Test
    public void queryCallbackGetsEachStatementWithItsArguments() {
        List<String> log = new ArrayList<>();
        // Each log entry is the SQL text, a space, and the argument list's string form, so a query
        // bound with t1 logs "... [t1]".
        QueryInterceptorDatabase.QueryCallback callback = (sql, args) -> log.add(sql + " " + args);
        QueryInterceptorDatabase db = new QueryInterceptorDatabase(callback);
        new f_2(db, 0).run();
        QueryInterceptorProgram program = new QueryInterceptorProgram();
        // Index 1 is the first placeholder, so t1 fills the query's single ?.
        program.bind(1, "t1");
        SupportSQLiteQuery query = new SupportSQLiteQuery() {
            @Override public String getSql() { return "SELECT * FROM triggers WHERE id = ?"; }
            @Override public int getArgCount() { return 1; }
        };
        new m_2(db, query, program, 0).run();
        // The statement holds the callback itself, so its entry lands in the same log as the
        // database's.
        QueryInterceptorStatement statement = new QueryInterceptorStatement("DELETE FROM triggers WHERE id = ?", callback);
        statement.bind(1, "t2");
        new q_2(statement, 0).run();
        new j_2(db, 0).run();
        // The list order is the run order, so this also checks that nothing is logged twice or out
        // of sequence.
        assertEquals(Arrays.asList("BEGIN EXCLUSIVE TRANSACTION []", "SELECT * FROM triggers WHERE id = ? [t1]",
                "DELETE FROM triggers WHERE id = ? [t2]", "TRANSACTION SUCCESSFUL []"), log);
    }

    @Test
    public void invalidationClientObservesRelaysAndStops() {
        List<String> calls = new ArrayList<>();
        MultiInstanceInvalidationClient.Observer observer = (Set<String> tables) -> { };
        MultiInstanceInvalidationClient.Tracker tracker = new MultiInstanceInvalidationClient.Tracker() {
            @Override public void addObserver(MultiInstanceInvalidationClient.Observer o) { calls.add("add"); }
            @Override public void removeObserver(MultiInstanceInvalidationClient.Observer o) { calls.add("remove"); }
            @Override public void notifyObserversByTableNames(String... tables) { calls.add(String.join(",", tables)); }
        };
        // The id this lambda returns, 7, is the value the test expects in clientId afterwards.
        MultiInstanceInvalidationClient client = new MultiInstanceInvalidationClient("db", tracker, (c, name) -> 7, observer);
        new c_2(client, 0).run();
        new e_2(client, new String[] {"triggers", "channels"}, 0).run();
        new d_2(client, 0).run();
        assertEquals(7, client.clientId);
        assertEquals(Arrays.asList("add", "triggers,channels", "remove"), calls);

        // A service that refuses (id 0) leaves the tracker unobserved.
        calls.clear();
        new c_2(new MultiInstanceInvalidationClient("db", tracker, (c, name) -> 0, observer), 0).run();
        assertTrue(calls.isEmpty());
    }

    @Test
    public void limitedExecutorStepFreesItsPermitAndStartsTheNextTask() throws Exception {
        List<Runnable> pending = new ArrayList<>();
        // The delegate only queues runnables, so the test decides when a handed-off task runs.
        Executor delegate = pending::add;
        concurrent.SemaphoreExecutor executor = new concurrent.SemaphoreExecutor(delegate, 1);
        List<String> ran = new ArrayList<>();
        // One task holds the only permit, so the next one waits.
        executor.semaphore.acquire();
        executor.execute(() -> ran.add("next"));
        // With no permit free, execute passes nothing to the delegate.
        assertTrue(pending.isEmpty());
        // The step (kind 3) runs its task, frees the permit and starts the waiting one.
        new e_2(executor, (Runnable) () -> ran.add("first"), 3).run();
        assertEquals(1, pending.size());
        pending.get(0).run();
        assertEquals(Arrays.asList("first", "next"), ran);
        // After both tasks have run, the permit count is back at the limit of 1.
        assertEquals(1, executor.semaphore.availablePermits());
    }
}
