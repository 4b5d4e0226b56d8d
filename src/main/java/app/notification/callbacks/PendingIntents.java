package app.notification.callbacks;

import android.app.PendingIntent;
import android.content.Intent;

import ads.AppContext;

/** The alarm PendingIntent of a trigger notification, keyed by the hash of its id. */
public final class PendingIntents {
   public static final String ACTION = "app.notification.callbacks.TRIGGER_ALARM";

   private PendingIntents() {
   }

   private static Intent intentFor(String id) {
      return new Intent(ACTION).setPackage(AppContext.context.getPackageName()).putExtra("notificationId", id);
   }

   /** Creates (or refreshes) the alarm intent for id. */
   public static PendingIntent create(String id) {
      return PendingIntent.getBroadcast(AppContext.context, id.hashCode(), intentFor(id),
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
   }

   /** The existing alarm intent for id, or null when none was made. */
   public static PendingIntent forId(String id) {
      return PendingIntent.getBroadcast(AppContext.context, id.hashCode(), intentFor(id),
            PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
   }
}
