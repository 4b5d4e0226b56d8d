package androidx.core.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: androidx.core's NotificationManagerCompat; hands on to the platform NotificationManager. */
public final class NotificationManagerCompat {
   private final NotificationManager manager;

   private NotificationManagerCompat(Context context) {
      this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
   }

   public static NotificationManagerCompat from(Context context) {
      return new NotificationManagerCompat(context);
   }

   public void notify(String tag, int id, Notification notification) {
      manager.notify(tag, id, notification);
   }

   public void cancel(String tag, int id) {
      manager.cancel(tag, id);
   }

   public void cancelAll() {
      manager.cancelAll();
   }

   /**
    * Unlike androidx, this calls the platform method at every API level and makes no app-op check
    * below API 24.
    */
   public boolean areNotificationsEnabled() {
      return manager.areNotificationsEnabled();
   }

   public NotificationChannel getNotificationChannel(String channelId) {
      return Build.VERSION.SDK_INT >= 26 ? manager.getNotificationChannel(channelId) : null;
   }

   public List<NotificationChannel> getNotificationChannels() {
      return Build.VERSION.SDK_INT >= 26 ? manager.getNotificationChannels() : new ArrayList<>();
   }

   public List<NotificationChannelGroup> getNotificationChannelGroups() {
      return Build.VERSION.SDK_INT >= 26 ? manager.getNotificationChannelGroups() : new ArrayList<>();
   }

   public void createNotificationChannel(NotificationChannel channel) {
      if (Build.VERSION.SDK_INT >= 26) {
         manager.createNotificationChannel(channel);
      }
   }

   public void createNotificationChannelGroup(NotificationChannelGroup group) {
      if (Build.VERSION.SDK_INT >= 26) {
         manager.createNotificationChannelGroup(group);
      }
   }
}
