package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

/**
 * Stand-in: Firebase remote config's metadata client (obfuscated d_2): a = its preferences,
 * b = the lock its edits take.
 */
public class d_2 {
   public final SharedPreferences a;
   public final Object b = new Object();

   public d_2(SharedPreferences preferences) {
      this.a = preferences;
   }

   public int getLastFetchStatus() {
      return a.getInt("last_fetch_status", 0);
   }

   public long getLastFetchTimeMillis() {
      return a.getLong("last_fetch_time_in_millis", -1L);
   }
}
