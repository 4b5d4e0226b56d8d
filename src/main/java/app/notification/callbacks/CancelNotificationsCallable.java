/*
 * Cancels notifications one id at a time, on screen and as scheduled triggers, depending on mode.
 * For each id, every mode except 2 cancels the displayed notification under the given tag. Every
 * mode except 1 cancels the id's unique trigger work, prunes finished work and cancels any alarm
 * intent found for the id.
 */
package app.notification.callbacks;

import android.app.AlarmManager;
import android.app.PendingIntent;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;

import ads.AppContext;

import app.notifee.core.Logger;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import util.AlarmSupport;

public final class CancelNotificationsCallable implements Callable {
  public final List ids;
  public final int mode;
  public final String tag;

  public CancelNotificationsCallable(List ids, int mode, String tag) {
    this.ids = ids;
    this.mode = mode;
    this.tag = tag;
  }

@Override
  public final Object call() {
    List<String> ids = this.ids;
    int mode = this.mode;
    String tag = this.tag;
    WorkManager workManager = WorkManager.getInstance(AppContext.context);
    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AppContext.context);
    Iterator iterator = ids.iterator();

    while (iterator.hasNext()) {
      String id = (String) iterator.next();
      Logger.i("NotificationManager", "Removing notification with id " + id);
      // Mode 2 leaves displayed notifications alone, mode 1 leaves scheduled triggers alone.
      if (mode != 2) {
        Integer parsedId = null;
        // With a tag and the id "0", the parsed integer 0 is also cancelled under that tag; the
        // catch branch only logs.
        if (tag != null && id.equals("0")) {
          try {
            parsedId = Integer.parseInt(id);
          } catch (Exception e) {
            Logger.e("NotificationManager", "cancelAllNotificationsWithIds -> Failed to parse id as integer  " + id);
          }

          if (parsedId != null) {
            notificationManager.cancel(tag, parsedId);
          }
        }
        // Displayed notifications are matched by the id's String hash, so "abc" cancels id 96354.
        notificationManager.cancel(tag, id.hashCode());
      }
      if (mode != 1) {
        Logger.i("NotificationManager", "Removing notification with id " + id);
        // The unique work name is "trigger:" plus the id, so id "abc" cancels "trigger:abc".
        workManager.cancelUniqueWork("trigger:" + id);
        workManager.pruneWork();
        PendingIntent pendingIntent = PendingIntents.forId(id);
        AlarmManager alarmManager = AlarmSupport.getAlarmManager();
        // A null intent skips the alarm cancel, so ids with no matching intent still have their
        // work cancelled.
        if (pendingIntent != null) {
          alarmManager.cancel(pendingIntent);
        }
      }
    }

    return null;
  }
}
