package com.google.firebase.remoteconfig.internal;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

import tasks.Task;
import tasks.Tasks;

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

   /**
    * Fetch unless the cache is fresh: a cached container (the result of cached) fetched less than
    * minimumFetchIntervalSeconds ago answers from the cache (status 2). No remote config server is
    * reached from this stand-in, so any other fetch fails.
    */
   public Task<a_2> c(Task cached, long minimumFetchIntervalSeconds, Map customHeaders) {
      if (cached != null && cached.isSuccessful() && cached.getResult() instanceof b_2) {
         Date fetchTime = ((b_2) cached.getResult()).c;
         if (fetchTime != null && System.currentTimeMillis() - fetchTime.getTime() < minimumFetchIntervalSeconds * 1000L) {
            return Tasks.forResult(new a_2(fetchTime, 2));
         }
      }
      return Tasks.forException(new IOException("The remote config server cannot be reached"));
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
