/*
 * Drives the notification library's static entry calls under Robolectric and checks what lands in
 * the shadow NotificationManager. Each call reports through a MethodCallResult, so the tests pass
 * a Result future and block on it. setUp creates group g and channel news before every test.
 * Display tests read the posted notification back by the id's hashCode. The bundle, notification,
 * waitFor and cancel helpers are public and static so other test classes reuse them.
 */
package app.notification.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import ads.AppContext;

import app.notifee.core.Notifee;
import app.notifee.core.interfaces.MethodCallResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The notifications library's entry calls: display, cancel, channels and groups. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationJobsTest {
   private NotificationManager manager;

   /** An entry call's answer, awaited. */
   public static final class Result<T> extends CompletableFuture<T> implements MethodCallResult<T> {
      /**
       * A non-null error fails the future, so get throws ExecutionException wrapping that error.
       * Otherwise the value completes it, and that value is null for Void calls.
       */
      @Override
      public void onComplete(Exception error, T value) {
         if (error != null) {
            completeExceptionally(error);
         } else {
            complete(value);
         }
      }

      /**
       * Blocks for at most 10 seconds. A call that never reports throws TimeoutException, and a
       * failed call throws ExecutionException.
       */
      public T await() throws Exception {
         return get(10, TimeUnit.SECONDS);
      }
   }

   /**
    * Polls every 20 ms for at most 250 rounds, about 5 seconds. It returns quietly if time runs
    * out, so the caller's assertions must follow it.
    */
   public static void waitFor(BooleanSupplier condition) throws InterruptedException {
      for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
         Thread.sleep(20);
      }
   }

   /**
    * Takes alternating keys and values. For example, bundle("id", "g", "name", "Group") puts id=g
    * and name=Group. An odd count throws ArrayIndexOutOfBoundsException when it reaches the last
    * key.
    */
   public static Bundle bundle(String... keysAndValues) {
      Bundle bundle = new Bundle();
      for (int i = 0; i < keysAndValues.length; i += 2) {
         bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
      }
      return bundle;
   }

   /**
    * Builds the notification shape the entry calls take: the id, a title of "Title " plus the id,
    * and platform options under "android". For example, notification("a", x) has the title "Title
    * a".
    */
   public static Bundle notification(String id, Bundle android) {
      Bundle notification = bundle("id", id, "title", "Title " + id);
      notification.putBundle("android", android);
      return notification;
   }

   /**
    * Both awaits must finish before any test runs, so that display calls find channel news and its
    * group g.
    */
   @Before
   public void setUp() throws Exception {
      AppContext.context = RuntimeEnvironment.getApplication();
      manager = (NotificationManager) AppContext.context.getSystemService(Context.NOTIFICATION_SERVICE);
      Result<Void> grouped = new Result<>();
      Notifee.createChannelGroups(Collections.singletonList(bundle("id", "g", "name", "Group")), grouped);
      grouped.await();
      Result<Void> created = new Result<>();
      Notifee.createChannels(Collections.singletonList(bundle("id", "news", "name", "News", "groupId", "g")), created);
      created.await();
   }

   /**
    * Reads the posted notification with a null tag and id.hashCode(), which is the key the
    * assertions expect the library to post under.
    */
   private Notification display(String id, Bundle android) throws Exception {
      Result<Void> shown = new Result<>();
      Notifee.displayNotification(notification(id, android), shown);
      shown.await();
      return shadowOf(manager).getNotification(null, id.hashCode());
   }

   @Test
   public void displaysWithItsCircularLargeIcon() throws Exception {
      // The image is 300 by 200, so it is not square. It is saved as a PNG temp file and passed as
      // a file URI, and the circular crop must pick a centred square from it.
      Bitmap wide = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
      wide.eraseColor(Color.BLUE);
      File file = File.createTempFile("icon", ".png");
      try (FileOutputStream stream = new FileOutputStream(file)) {
         wide.compress(Bitmap.CompressFormat.PNG, 100, stream);
      }
      Bundle android = bundle("channelId", "news", "largeIcon", file.toURI().toString());
      android.putBoolean("circularLargeIcon", true);

      Notification shown = display("a", android);
      assertEquals("Title a", shown.extras.getString(Notification.EXTRA_TITLE));
      Bitmap icon = ((BitmapDrawable) shown.getLargeIcon().loadDrawable(AppContext.context)).getBitmap();
      // The platform shrinks the icon; the centred square's circle stays.
      assertEquals(icon.getWidth(), icon.getHeight());
      assertEquals(Color.BLUE, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
      // The corner lies outside the circle, so it must be transparent while the centre stays blue.
      assertEquals(Color.TRANSPARENT, icon.getPixel(0, 0));
   }

   @Test
   public void unreadableLargeIconIsLeftOut() throws Exception {
      // The file URI points at a path that does not exist. Display still succeeds, and the
      // notification has no large icon.
      Bundle android = bundle("channelId", "news", "largeIcon", new File("/nonexistent/icon.png").toURI().toString());
      assertNull(display("b", android).getLargeIcon());
   }

   @Test
   public void missingChannelIsRefused() throws Exception {
      try {
         // The unknown channel fails the call. await wraps the library's IllegalArgumentException
         // in ExecutionException, and nothing is posted.
         display("c", bundle("channelId", "nope"));
         fail();
      } catch (ExecutionException expected) {
         assertTrue(expected.getCause() instanceof IllegalArgumentException);
         assertEquals(0, shadowOf(manager).size());
      }
   }

   @Test
   public void listsChannelsAndGroupsAndCancelsByIdThenAll() throws Exception {
      Result<List<Bundle>> groups = new Result<>();
      Notifee.getChannelGroups(groups);
      assertEquals("g", groups.await().get(0).getString("id"));
      Result<List<Bundle>> channels = new Result<>();
      Notifee.getChannels(channels);
      assertEquals("g", channels.await().get(0).getString("groupId"));

      display("a", bundle("channelId", "news"));
      display("b", bundle("channelId", "news"));
      // Type 2 cancels triggers only: the displayed one stays.
      cancel(2, Arrays.asList("a"));
      assertEquals(2, shadowOf(manager).size());
      // Type 1 removes only the displayed a. cancelAllNotifications with type 0 then clears the
      // remaining b.
      cancel(1, Arrays.asList("a"));
      assertNull(shadowOf(manager).getNotification(null, "a".hashCode()));
      Result<Void> all = new Result<>();
      Notifee.cancelAllNotifications(0, all);
      all.await();
      assertEquals(0, shadowOf(manager).size());
   }

   /**
    * Passes a null tag and waits for the answer. TriggerStoreTest uses it with type 2 to cancel
    * triggers.
    */
   public static void cancel(int type, List<String> ids) throws Exception {
      Result<Void> cancelled = new Result<>();
      Notifee.cancelAllNotificationsWithIds(type, ids, null, cancelled);
      cancelled.await();
   }
}
