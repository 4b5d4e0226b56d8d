package com.google.firebase.remoteconfig.internal;

import java.util.Date;

/**
 * Stand-in: Firebase remote config's fetch handler (obfuscated c_2): g = its metadata client,
 * j = the backoff steps in minutes; a_2 = one fetch response.
 */
public class c_2 {
   public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

   public final d_2 g;

   public c_2(d_2 metadata) {
      this.g = metadata;
   }

   /** One fetch response: when it was fetched and its status (0 fetched, 1 no change, 2 from cache). */
   public static class a_2 {
      public final Date fetchTime;
      public final int status;

      public a_2(Date fetchTime, int status) {
         this.fetchTime = fetchTime;
         this.status = status;
      }
   }
}
