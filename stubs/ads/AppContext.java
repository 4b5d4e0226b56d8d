package ads;

import android.content.Context;

/** Stand-in: the notifications library's holder of the application context (set by the host at start). */
public final class AppContext {
   public static Context context;

   private AppContext() {
   }
}
