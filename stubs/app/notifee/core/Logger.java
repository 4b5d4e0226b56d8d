package app.notifee.core;

import android.util.Log;

/** Stand-in: the notifications library's core Logger; hands on to android.util.Log under the tag "NOTIFEE". */
public final class Logger {
   private Logger() {
   }

   public static void e(String tag, String message, Exception error) {
      Log.e("NOTIFEE", "(" + tag + "): " + message, error);
   }

   public static void e(String tag, String message) {
      Log.e("NOTIFEE", "(" + tag + "): " + message);
   }

   public static void i(String tag, String message) {
      Log.i("NOTIFEE", "(" + tag + "): " + message);
   }

   public static void v(String tag, String message) {
      Log.v("NOTIFEE", "(" + tag + "): " + message);
   }
}
