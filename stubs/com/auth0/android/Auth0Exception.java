package com.auth0.android;

/** Stand-in: Auth0's base exception (unchecked, as in the library). */
public class Auth0Exception extends RuntimeException {
   public Auth0Exception(String message) {
      super(message);
   }

   public Auth0Exception(String message, Throwable cause) {
      super(message, cause);
   }
}
