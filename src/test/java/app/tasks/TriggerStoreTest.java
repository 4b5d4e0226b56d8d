/*
 * Runs trigger notifications through the library's entry calls: creating, listing, firing at their
 * time, cancelling, and keeping a row when display fails. It also calls the store's callables and
 * runnable directly against the DatabaseHolder's dao. setUp clears the cached database statics and
 * creates channel news, so every test starts from an empty store. Timing relies on advancing the
 * main looper's clock and then polling with waitFor.
 */
package app.tasks;

import static app.notification.callbacks.NotificationJobsTest.bundle;
import static app.notification.callbacks.NotificationJobsTest.notification;
import static app.notification.callbacks.NotificationJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.work.WorkManager;

import ads.AppContext;

import app.notifee.core.Notifee;
import app.notifee.core.database.NotifeeCoreDatabase;
import app.notifee.core.interfaces.MethodCallResult;
import app.notification.callbacks.MultiResultCallback;
import app.notification.callbacks.NotificationJobsTest;
import app.notification.callbacks.NotificationJobsTest.Result;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import store.TriggerEntry;

/** Trigger notifications through the library's entry calls, and the store's alarm-flag rows. */
@RunWith(RobolectricTestRunner.class)
public class TriggerStoreTest {
   /**
    * The same holder the library uses, built fresh in setUp and queried directly by the store
    * tests.
    */
   private DatabaseHolder holder;

   @Before
   public void setUp() throws Exception {
      AppContext.context = RuntimeEnvironment.getApplication();
      // Clearing these statics before getInstance makes each test build its own holder instead of
      // reusing the previous test's.
      NotifeeCoreDatabase.a = null;
      DatabaseHolder.instance = null;
      holder = DatabaseHolder.getInstance(AppContext.context);
      Result<Void> created = new Result<>();
      Notifee.createChannels(Collections.singletonList(bundle("id", "news", "name", "News")), created);
      created.await();
   }

   private static void create(String id, String channelId, long delayMillis) throws Exception {
      Bundle trigger = new Bundle();
      // The trigger time is absolute: the current time plus the delay. For example, a delay of
      // 60_000 fires 60 seconds later on the looper's clock.
      trigger.putLong("timestamp", System.currentTimeMillis() + delayMillis);
      Result<Void> created = new Result<>();
      Notifee.createTriggerNotification(notification(id, bundle("channelId", channelId)), trigger, created);
      created.await();
   }

   private static List<String> ids() throws Exception {
      Result<List<String>> ids = new Result<>();
      Notifee.getTriggerNotificationIds(ids);
      return ids.await();
   }

   @Test
   public void triggerIsStoredFiredAtItsTimeAndRemoved() throws Exception {
      NotificationManager manager = (NotificationManager) AppContext.context.getSystemService(Context.NOTIFICATION_SERVICE);
      create("t1", "news", 60_000L);
      assertEquals(Collections.singletonList("t1"), ids());
      Result<List<Bundle>> stored = new Result<>();
      Notifee.getTriggerNotifications(stored);
      assertEquals("Title t1", stored.await().get(0).getBundle("notification").getString("title"));

      // Advances the clock 59 seconds, one short of the 60-second delay. The real sleep gives
      // background work time to post anything early, and nothing must be posted.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
      Thread.sleep(100);
      assertEquals(0, shadowOf(manager).size());
      // The last second reaches the trigger time. The test then polls until the notification is
      // shown and the key lookup for t1 returns null, meaning its row is gone.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      waitFor(() -> shadowOf(manager).size() == 1 && new KeyCallable(holder, "t1").call() == null);
      assertEquals("Title t1", shadowOf(manager).getNotification(null, "t1".hashCode()).extras.getString("android.title"));
      assertEquals(Collections.emptyList(), ids());
   }

   @Test
   public void cancelledTriggersAreUnscheduledAndForgotten() throws Exception {
      create("t2", "news", 1_000L);
      create("t3", "news", 1_000L);
      // Type 2 cancels only the trigger t2. Calling cancelAllNotifications with type 2 then clears
      // t3.
      NotificationJobsTest.cancel(2, Collections.singletonList("t2"));
      assertEquals(Collections.singletonList("t3"), ids());
      Result<Void> all = new Result<>();
      Notifee.cancelAllNotifications(2, all);
      all.await();
      assertEquals(Collections.emptyList(), ids());
      // No work remains under the trigger:<id> names once their triggers are cancelled.
      assertNull(WorkManager.getInstance(AppContext.context).getState("trigger:t2"));
      assertNull(WorkManager.getInstance(AppContext.context).getState("trigger:t3"));
   }

   @Test
   public void failedDisplayKeepsItsRow() throws Exception {
      // A delay of 0 makes the trigger fire on the next idle. Channel "nope" does not exist, so
      // display fails and the id must stay listed.
      create("bad", "nope", 0L);
      shadowOf(Looper.getMainLooper()).idle();
      waitFor(() -> ShadowLog.getLogsForTag("NOTIFEE").stream().anyMatch(log -> log.msg.contains("Failed to display")));
      assertEquals(Collections.singletonList("bad"), ids());
   }

   @Test
   public void failedTriggerListPassesTheErrorWithAnEmptyList() {
      IllegalStateException boom = new IllegalStateException("boom");
      async.Task<List> failed = new async.Task<>();
      // A failed task hands the callback its own exception together with an empty list, not null.
      failed.setException(boom);
      Object[] answer = new Object[2];
      new MultiResultCallback((MethodCallResult) (error, result) -> {
         answer[0] = error;
         answer[1] = result;
      }, 0).onResult(failed);
      assertSame(boom, answer[0]);
      assertEquals(new ArrayList<>(), answer[1]);
   }

   @Test
   public void storeUpdatesAndQueriesByAlarmFlag() {
      holder.dao.insert(new TriggerEntry("x", new byte[] {1}, new byte[] {2}, true));
      holder.dao.insert(new TriggerEntry("y", new byte[] {1}, new byte[] {2}, false));
      // Running kind 0 with y's flag set to true updates y's row, so the flag query returns both x
      // and y, which is 2 rows.
      new CallbackRunnable(holder, new TriggerEntry("y", new byte[] {3}, new byte[] {2}, true), 0).run();
      List<TriggerEntry> alarms = (List<TriggerEntry>) new FlagCallable(holder).call();
      assertEquals(2, alarms.size());
   }
}
