/*
 * Covers two paths that report outward: the foreground service started with a notification and
 * then stopped, and the platform's channel block-state broadcast turned into an event. Each test
 * registers a consumer with NotificationEvents before it runs and removes it afterwards, so events
 * posted meanwhile collect in a list. The broadcast tests drain the main looper and then poll with
 * waitFor instead of checking once.
 */
package app.notification.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import ads.AppContext;

import app.notifee.core.ForegroundService;
import app.notifee.core.Notifee;
import app.notifee.core.event.BlockStateEvent;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowService;

import notifications.NotificationEvents;

@RunWith(RobolectricTestRunner.class)
public class ServiceAndBlockStateTest {
   /**
    * A thread-safe list, because the subscriber can be called on another thread while the test
    * reads it.
    */
   private final List<Object> posted = new CopyOnWriteArrayList<>();
   /**
    * Kept in a field so tearDown unregisters the same object that setUp registered; writing
    * posted::add again would create a different instance.
    */
   private final Consumer<Object> subscriber = posted::add;

   @Before
   public void setUp() {
      AppContext.context = RuntimeEnvironment.getApplication();
      NotificationEvents.register(subscriber);
   }

   @After
   public void tearDown() {
      NotificationEvents.unregister(subscriber);
   }

   @Test
   public void foregroundServiceRunsForItsNotificationAndStops() {
      Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "news")
            .setContentTitle("Uploading").setSmallIcon(android.R.drawable.ic_dialog_info).build();
      // The start intent carries the built notification and a string id, which the service's
      // foreground id is later compared against.
      Intent start = new Intent().putExtra("notification", notification).putExtra("notificationId", "fg1");
      ServiceController<ForegroundService> controller = Robolectric.buildService(ForegroundService.class, start);
      ForegroundService service = controller.create().startCommand(0, 1).get();
      ShadowService shadow = shadowOf(service);
      // The service goes to the foreground under the string id's hashCode, the same key the other
      // tests use to look up notifications.
      assertEquals("fg1".hashCode(), shadow.getLastForegroundNotificationId());
      assertEquals("fg1", ForegroundService.J);

      // Kind 0 ignores the error it is given and stops anyway, removing the notification.
      new ForegroundServiceStopper(service, 0).onComplete(new Exception("ignored"), null);
      assertTrue(shadow.isForegroundStopped());
      assertTrue(shadow.getNotificationShouldRemoved());
      assertNull(ForegroundService.J);
   }

   private void broadcast(Intent intent) {
      // Every broadcast is marked as blocked. Idling the main looper afterwards runs the
      // registered receivers before the test goes on.
      RuntimeEnvironment.getApplication().sendBroadcast(intent.putExtra(NotificationManager.EXTRA_BLOCKED_STATE, true));
      shadowOf(Looper.getMainLooper()).idle();
   }

   @Test
   public void blockedChannelBroadcastReachesItsEvent() throws Exception {
      NotificationJobsTest.Result<Void> created = new NotificationJobsTest.Result<>();
      Notifee.createChannels(Collections.singletonList(NotificationJobsTest.bundle("id", "news", "name", "News")), created);
      created.await();

      broadcast(new Intent(NotificationManager.ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED)
            .putExtra(NotificationManager.EXTRA_NOTIFICATION_CHANNEL_ID, "news"));
      // The event can arrive after the receiver has run, so the test waits up to about 5 seconds
      // for the first one.
      NotificationJobsTest.waitFor(() -> !posted.isEmpty());
      BlockStateEvent event = (BlockStateEvent) posted.get(0);
      assertEquals(BlockStateEvent.TYPE_CHANNEL_BLOCKED, event.type);
      assertTrue(event.blocked);
      // The event carries the stored channel's bundle, which is why its name matches the "News"
      // given to createChannels.
      assertEquals("News", event.channelOrGroupBundle.getString("name"));
   }

   @Test
   public void unknownChannelBroadcastPostsNoEvent() throws Exception {
      broadcast(new Intent(NotificationManager.ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED)
            .putExtra(NotificationManager.EXTRA_NOTIFICATION_CHANNEL_ID, "nope"));
      // No event will come, so the test waits for the library's failure log under tag NOTIFEE
      // before checking that nothing was posted.
      NotificationJobsTest.waitFor(() -> ShadowLog.getLogsForTag("NOTIFEE").stream().anyMatch(log -> log.msg.contains("Failed getting channel")));
      assertTrue(posted.isEmpty());
   }
}
