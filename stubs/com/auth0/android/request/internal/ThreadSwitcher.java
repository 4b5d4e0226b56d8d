package com.auth0.android.request.internal;

import android.os.Handler;
import android.os.Looper;

/** Stand-in: Auth0's thread switcher (obfuscated name unknown); b posts a runnable to the main thread. */
public class ThreadSwitcher {
   private final Handler main = new Handler(Looper.getMainLooper());

   public void b(Runnable runnable) {
      main.post(runnable);
   }
}
