package app.notification.callbacks;

import android.app.NotificationChannel;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import ads.AppContext;

import app.notifee.core.model.NotificationAndroidModel;
import app.notifee.core.model.NotificationModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.Task;
import tasks.Tasks;

/** Builds and posts notifications from their models. */
public final class NotificationHelper {
   public static final ExecutorService executor = Executors.newCachedThreadPool();

   private NotificationHelper() {
   }

   /** The builder task of a model: channel, small icon, title and body. */
   public static Task<NotificationCompat.Builder> builderTask(NotificationModel model) {
      return Tasks.call(executor, () -> {
         NotificationAndroidModel android = model.getAndroid();
         NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContext.context, android.getChannelId());
         builder.setSmallIcon(android.getSmallIcon());
         if (model.getTitle() != null) {
            builder.setContentTitle(model.getTitle());
         }
         if (model.getBody() != null) {
            builder.setContentText(model.getBody());
         }
         return builder;
      });
   }

   /**
    * Posts the built notification under the hash of the model's id. From API 26 its channel must
    * exist, else IllegalArgumentException. A trigger bundle (null when shown at once) is not used
    * here.
    */
   public static void display(NotificationModel model, Bundle triggerBundle, Task builderTask) {
      NotificationCompat.Builder builder = (NotificationCompat.Builder) builderTask.getResult();
      NotificationManagerCompat manager = NotificationManagerCompat.from(AppContext.context);
      if (Build.VERSION.SDK_INT >= 26) {
         NotificationChannel channel = manager.getNotificationChannel(builder.channelId);
         if (channel == null) {
            throw new IllegalArgumentException("Notification channel does not exist: " + builder.channelId);
         }
      }
      manager.notify(null, model.getHashCode(), builder.build());
   }
}
