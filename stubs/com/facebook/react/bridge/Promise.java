package com.facebook.react.bridge;

/** Stand-in: React Native's Promise (the JavaScript side's pending answer). */
public interface Promise {
   void resolve(Object value);

   void reject(String code, String message);

   void reject(String code, Throwable error);

   void reject(String code, String message, Throwable error);

   void reject(Throwable error);
}
