package app.notifee.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in: the notifications library's foreground service. J holds the id of the notification
 * the service runs for (null when it runs for none).
 */
public class ForegroundService extends Service {
   public static String J;

   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }
}
