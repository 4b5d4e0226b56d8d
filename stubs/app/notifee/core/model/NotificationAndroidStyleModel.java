package app.notifee.core.model;

import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import java.util.concurrent.Executor;

import tasks.Task;
import tasks.Tasks;

/** Stand-in: a notification's style model; type 1 is big text (key "text"), others give no style task. */
public class NotificationAndroidStyleModel {
   public static final int BIG_TEXT = 1;

   private final Bundle bundle;

   public NotificationAndroidStyleModel(Bundle bundle) {
      this.bundle = bundle;
   }

   /** Builds the style on executor, or null for a type it does not know. */
   public Task<NotificationCompat.Style> getStyleTask(Executor executor) {
      if ((int) bundle.getDouble("type", bundle.getInt("type", 0)) != BIG_TEXT) {
         return null;
      }
      return Tasks.call(executor, () -> new NotificationCompat.BigTextStyle().bigText(bundle.getString("text")));
   }
}
