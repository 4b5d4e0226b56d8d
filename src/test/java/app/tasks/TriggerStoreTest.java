package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;

import ads.AppContext;

import app.notifee.core.database.NotifeeCoreDatabase;
import app.notifee.core.model.NotificationModel;
import app.notification.callbacks.CancelNotificationsCallable;
import app.notification.callbacks.ChannelBatchCreator;
import app.notification.callbacks.DisplayCompletionCallback;
import app.notification.callbacks.NotificationHelper;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import notifications.ChannelDefinition;
import store.TriggerEntry;
import tasks.Tasks;

@RunWith(RobolectricTestRunner.class)
public class TriggerStoreTest {
   private DatabaseHolder holder;

   @Before
   public void setUp() throws Exception {
      AppContext.context = RuntimeEnvironment.getApplication();
      NotifeeCoreDatabase.a = null;
      DatabaseHolder.instance = null;
      holder = DatabaseHolder.getInstance(AppContext.context);
      Bundle channel = new Bundle();
      channel.putString("id", "news");
      channel.putString("name", "News");
      new ChannelBatchCreator(Collections.singletonList(new ChannelDefinition(channel))).call();
   }

   private static TriggerEntry entry(String id, boolean alarm) {
      return new TriggerEntry(id, new byte[] {1}, new byte[] {2}, alarm);
   }

   private CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer() {
      CallbackToFutureAdapter.Completer<ListenableWorker.Result>[] out = new CallbackToFutureAdapter.Completer[1];
      CallbackToFutureAdapter.<ListenableWorker.Result>getFuture(c -> out[0] = c);
      return out[0];
   }

   private void awaitGone(String id) throws Exception {
      for (int i = 0; i < 100 && new KeyCallable(holder, id).call() != null; i++) {
         Thread.sleep(20);
      }
   }

   /** Host part: schedule unique work "trigger:id" that displays the model and completes like the worker. */
   private void schedule(NotificationModel model, long delayMillis, String requestType) {
      Data data = new Data.Builder().putString("workRequestType", requestType).build();
      WorkManager.getInstance(AppContext.context).enqueueUniqueWork("trigger:" + model.getId(),
            "app.notifee.core.NotificationManager.TRIGGER", delayMillis, () -> {
               async.Task<Void> shown = new async.Task<>();
               try {
                  tasks.Task builder = NotificationHelper.builderTask(model);
                  Tasks.await(builder);
                  NotificationHelper.display(model, null, builder);
                  shown.setResult(null);
               } catch (Exception e) {
                  shown.setException(e);
               }
               new DisplayCompletionCallback(completer(), data, model.getId()).onResult(shown);
            });
   }

   private static NotificationModel model(String id, String channelId) {
      Bundle android = new Bundle();
      android.putString("channelId", channelId);
      Bundle bundle = new Bundle();
      bundle.putString("id", id);
      bundle.putBundle("android", android);
      return new NotificationModel(bundle);
   }

   @Test
   public void triggerIsStoredFiredAtItsTimeAndRemoved() throws Exception {
      NotificationManager manager = (NotificationManager) AppContext.context.getSystemService(Context.NOTIFICATION_SERVICE);
      // The store's insert step, as the library runs it.
      new PlaybackRunnable(holder, entry("t1", false), 0).run();
      schedule(model("t1", "news"), 60_000L, "OneTime");

      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
      assertEquals(0, shadowOf(manager).size());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertNotNull(shadowOf(manager).getNotification(null, "t1".hashCode()));
      awaitGone("t1");
      assertNull(new KeyCallable(holder, "t1").call());
   }

   @Test
   public void cancelledTriggerNeverFires() throws Exception {
      NotificationManager manager = (NotificationManager) AppContext.context.getSystemService(Context.NOTIFICATION_SERVICE);
      schedule(model("t2", "news"), 1_000L, "OneTime");
      new CancelNotificationsCallable(Arrays.asList("t2"), 2, null).call();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      assertEquals(0, shadowOf(manager).size());
      assertNull(WorkManager.getInstance(AppContext.context).getState("trigger:t2"));
   }

   @Test
   public void rowStaysForRepeatingWorkOrAFailedDisplay() throws Exception {
      holder.dao.insert(entry("rep", false));
      holder.dao.insert(entry("bad", false));
      schedule(model("rep", "news"), 0L, "Periodic");
      // An unknown channel fails the display; the worker still reports success.
      schedule(model("bad", "nope"), 0L, "OneTime");
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(200);
      assertEquals(2, ((List) new LoadCallable(holder).call()).size());
   }

   @Test
   public void storeUpdatesQueriesByAlarmFlagAndDeletes() throws Exception {
      holder.dao.insert(entry("x", true));
      holder.dao.insert(entry("y", false));
      holder.dao.insert(entry("z", false));
      new CallbackRunnable(holder, entry("y", true), 0).run();
      List<TriggerEntry> alarms = (List<TriggerEntry>) new FlagCallable(holder).call();
      assertEquals(2, alarms.size());
      new KeyedRunnable(holder, "x").run();
      assertEquals(2, ((List) new LoadCallable(holder).call()).size());
      new TaskRunnable(holder, Arrays.asList("y"), 0).run();
      assertEquals(1, ((List) new LoadCallable(holder).call()).size());
      new ReleaseRunnable(holder).run();
      assertEquals(0, ((List) new LoadCallable(holder).call()).size());
   }
}
