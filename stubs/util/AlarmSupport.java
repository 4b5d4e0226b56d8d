package util;

import android.app.AlarmManager;
import android.content.Context;

import ads.AppContext;

/** Stand-in: the notifications library's alarm helper; gives the system AlarmManager. */
public final class AlarmSupport {
   private AlarmSupport() {
   }

   public static AlarmManager getAlarmManager() {
      return (AlarmManager) AppContext.context.getSystemService(Context.ALARM_SERVICE);
   }
}
