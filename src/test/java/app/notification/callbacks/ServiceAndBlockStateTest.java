package app.notification.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import app.notifee.core.ForegroundService;
import app.notifee.core.event.BlockStateEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

import notifications.NotificationEvents;

@RunWith(RobolectricTestRunner.class)
public class ServiceAndBlockStateTest {
   private final List<Object> posted = new ArrayList<>();
   private final Consumer<Object> subscriber = posted::add;

   @After
   public void tearDown() {
      NotificationEvents.unregister(subscriber);
   }

   @Test
   public void foregroundServiceRunsForItsNotificationAndStops() {
      Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "news")
            .setContentTitle("Uploading").setSmallIcon(android.R.drawable.ic_dialog_info).build();
      Intent start = new Intent().putExtra("notification", notification).putExtra("notificationId", "fg1");
      ServiceController<ForegroundService> controller = Robolectric.buildService(ForegroundService.class, start);
      ForegroundService service = controller.create().startCommand(0, 1).get();
      ShadowService shadow = shadowOf(service);
      assertEquals("fg1".hashCode(), shadow.getLastForegroundNotificationId());
      assertEquals("fg1", ForegroundService.J);

      // Kind 0 ignores the error it is given and stops anyway, removing the notification.
      new ForegroundServiceStopper(service, 0).onComplete(new Exception("ignored"), null);
      assertTrue(shadow.isForegroundStopped());
      assertTrue(shadow.getNotificationShouldRemoved());
      assertNull(ForegroundService.J);
   }

   private static CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer(CompletableFuture<?>[] future) {
      CallbackToFutureAdapter.Completer<ListenableWorker.Result>[] out = new CallbackToFutureAdapter.Completer[1];
      future[0] = CallbackToFutureAdapter.<ListenableWorker.Result>getFuture(c -> out[0] = c);
      return out[0];
   }

   @Test
   public void blockStateChangeBecomesTheLibraryEventAndCompletesTheWork() throws Exception {
      NotificationEvents.register(subscriber);
      CompletableFuture<?>[] future = new CompletableFuture[1];
      CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer = completer(future);
      Bundle channel = new Bundle();
      channel.putString("id", "news");

      // The channel lookup's result goes through the worker's callback to the dispatcher.
      new RemoteConfigFetchHandler(completer, new BlockStateEventDispatcher(completer, BlockStateEvent.TYPE_CHANNEL_BLOCKED, true))
            .onComplete(null, channel);
      BlockStateEvent event = (BlockStateEvent) posted.get(0);
      assertEquals(BlockStateEvent.TYPE_CHANNEL_BLOCKED, event.type);
      assertTrue(event.blocked);
      assertSame(channel, event.channelOrGroupBundle);
      assertTrue(!future[0].isDone());

      event.setCompletionResult();
      assertEquals(ListenableWorker.Result.success(), future[0].get());

      // A failed handling fails the work.
      CompletableFuture<?>[] failing = new CompletableFuture[1];
      CallbackToFutureAdapter.Completer<ListenableWorker.Result> second = completer(failing);
      new BlockStateEventDispatcher(second, BlockStateEvent.TYPE_APP_BLOCKED, false).onResult(null);
      ((BlockStateEvent) posted.get(1)).setCompletionError(new IllegalStateException("no listener"));
      assertEquals(ListenableWorker.Result.failure(), failing[0].get());
   }

   @Test
   public void failedChannelLookupPostsNoEventButCompletesTheWork() throws Exception {
      NotificationEvents.register(subscriber);
      CompletableFuture<?>[] future = new CompletableFuture[1];
      CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer = completer(future);
      new RemoteConfigFetchHandler(completer, new BlockStateEventDispatcher(completer, BlockStateEvent.TYPE_CHANNEL_BLOCKED, true))
            .onComplete(new IllegalArgumentException("unknown channel"), null);
      assertTrue(posted.isEmpty());
      assertEquals(ListenableWorker.Result.success(), future[0].get());
   }
}
