package app.notification.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import ads.AppContext;

import app.notifee.core.interfaces.MethodCallResult;
import app.notifee.core.model.NotificationModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import notifications.ChannelDefinition;
import store.TriggerEntry;
import tasks.Tasks;
import util.NotificationBundles;

@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
   private NotificationManager manager;

   @Before
   public void setUp() throws Exception {
      AppContext.context = RuntimeEnvironment.getApplication();
      manager = (NotificationManager) AppContext.context.getSystemService(Context.NOTIFICATION_SERVICE);
      Bundle channel = new Bundle();
      channel.putString("id", "news");
      channel.putString("name", "News");
      new ChannelBatchCreator(Collections.singletonList(new ChannelDefinition(channel))).call();
   }

   static NotificationModel model(String id, String channelId) {
      Bundle android = new Bundle();
      android.putString("channelId", channelId);
      Bundle bundle = new Bundle();
      bundle.putString("id", id);
      bundle.putString("title", "Title " + id);
      bundle.putString("body", "Body");
      bundle.putBundle("android", android);
      return new NotificationModel(bundle);
   }

   static void display(NotificationModel model) throws Exception {
      tasks.Task builder = NotificationHelper.builderTask(model);
      Tasks.await(builder);
      NotificationHelper.display(model, null, builder);
   }

   @Test
   public void displaysOnItsChannelAndCancelsByIdThenAll() throws Exception {
      List<Bundle> channels = (List<Bundle>) ChannelLister.instance.call();
      assertEquals("news", channels.get(0).getString("id"));

      display(model("a", "news"));
      display(model("b", "news"));
      assertEquals(2, shadowOf(manager).size());
      assertEquals("Title a", shadowOf(manager).getNotification(null, "a".hashCode())
            .extras.getString("android.title"));

      // Mode 2 cancels triggers only: the displayed one stays.
      new CancelNotificationsCallable(Arrays.asList("a"), 2, null).call();
      assertEquals(2, shadowOf(manager).size());
      new CancelNotificationsCallable(Arrays.asList("a"), 1, null).call();
      assertNull(shadowOf(manager).getNotification(null, "a".hashCode()));
      new CancelCallable(0).call();
      assertEquals(0, shadowOf(manager).size());
   }

   @Test
   public void unknownChannelIsRefused() throws Exception {
      try {
         display(model("c", "nope"));
         fail();
      } catch (IllegalArgumentException expected) {
         assertEquals(0, shadowOf(manager).size());
      }
   }

   static final class Captured implements MethodCallResult {
      Exception error;
      Object result;

      @Override
      public void onComplete(Exception error, Object result) {
         this.error = error;
         this.result = result;
      }
   }

   @Test
   public void taskCallbacksDeliverResultsAndErrorsToTheirListeners() throws Exception {
      Bundle notification = new Bundle();
      notification.putString("id", "t1");
      Bundle trigger = new Bundle();
      trigger.putLong("timestamp", 5L);
      TriggerEntry entry = new TriggerEntry("t1", NotificationBundles.toBytes(notification), NotificationBundles.toBytes(trigger), false);

      Captured ids = new Captured();
      new ResultForwarder(ids, 0).accept(Tasks.forResult(Collections.singletonList(entry)));
      assertEquals(Collections.singletonList("t1"), ids.result);

      Captured bundles = new Captured();
      async.Task<List> ok = new async.Task<>();
      ok.setResult(Collections.singletonList(entry));
      new MultiResultCallback(bundles, 0).onResult(ok);
      Bundle pair = ((List<Bundle>) bundles.result).get(0);
      assertEquals("t1", pair.getBundle("notification").getString("id"));
      assertEquals(5L, pair.getBundle("trigger").getLong("timestamp"));

      // A failure passes the error on, with an empty list rather than null.
      IllegalStateException boom = new IllegalStateException("boom");
      async.Task<List> failed = new async.Task<>();
      failed.setException(boom);
      Captured onError = new Captured();
      new MultiResultCallback(onError, 0).onResult(failed);
      assertSame(boom, onError.error);
      assertEquals(new ArrayList<>(), onError.result);

      // Any other kind cancels a scheduled future whatever the task's outcome.
      ScheduledFuture<?> future = Executors.newSingleThreadScheduledExecutor().schedule(() -> { }, 1, TimeUnit.HOURS);
      new ListResultCallback(future, 1).onResult(failed);
      assertTrue(future.isCancelled());
   }
}
