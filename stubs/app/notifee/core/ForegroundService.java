package app.notifee.core;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in: the notifications library's foreground service. J holds the id of the notification
 * the service runs for (null when it runs for none). A start intent with the extras "notification"
 * (the built Notification) and "notificationId" puts the service in the foreground for it (the host's
 * part; stopping is the first commit's ForegroundServiceStopper).
 */
public class ForegroundService extends Service {
   public static String J;

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      if (intent != null) {
         Notification notification = intent.getParcelableExtra("notification");
         String id = intent.getStringExtra("notificationId");
         if (notification != null && id != null) {
            startForeground(id.hashCode(), notification);
            J = id;
         }
      }
      return START_NOT_STICKY;
   }

   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }
}
