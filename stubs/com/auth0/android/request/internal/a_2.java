package com.auth0.android.request.internal;

import com.auth0.android.Auth0Exception;

/**
 * Stand-in: Auth0's base request (obfuscated a_2): b() executes it on the calling thread,
 * e is its thread switcher.
 */
public abstract class a_2<T> {
   public final ThreadSwitcher e = new ThreadSwitcher();

   public abstract T b() throws Auth0Exception;
}
