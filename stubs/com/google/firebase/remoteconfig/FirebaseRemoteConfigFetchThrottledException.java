package com.google.firebase.remoteconfig;

/** Stand-in: Firebase remote config's exception for a fetch refused as throttled (retry after a time). */
public class FirebaseRemoteConfigFetchThrottledException extends Exception {
   private final long throttleEndTimeMillis;

   public FirebaseRemoteConfigFetchThrottledException(long throttleEndTimeMillis) {
      super("Fetch was throttled.");
      this.throttleEndTimeMillis = throttleEndTimeMillis;
   }

   public long getThrottleEndTimeMillis() {
      return throttleEndTimeMillis;
   }
}
