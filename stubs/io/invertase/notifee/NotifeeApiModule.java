package io.invertase.notifee;

import android.os.Bundle;

import com.facebook.react.bridge.Promise;

import java.util.List;

/**
 * Stand-in: the notifications library's React Native module. Each letter is one of its result
 * lambdas: an error rejects the promise (code "unknown"), otherwise the value resolves it.
 */
public class NotifeeApiModule {
   static void settle(Promise promise, Exception error, Object value) {
      if (error != null) {
         promise.reject("unknown", error.getMessage(), error);
      } else {
         promise.resolve(value);
      }
   }

   public static void A(Promise promise, Exception error, Void value) {
      settle(promise, error, value);
   }

   public static void C(Promise promise, Exception error, Void value) {
      settle(promise, error, value);
   }

   public static void D(Promise promise, Exception error, Bundle value) {
      settle(promise, error, value);
   }

   public static void E(Promise promise, Exception error, Void value) {
      settle(promise, error, value);
   }

   public static void G(Promise promise, Exception error, Void value) {
      settle(promise, error, value);
   }

   public static void d(Promise promise, Exception error, Void value) {
      settle(promise, error, value);
   }

   public static void e(Promise promise, Exception error, Void value) {
      settle(promise, error, value);
   }

   public static void f(Promise promise, Exception error, List value) {
      settle(promise, error, value);
   }

   public static void h(Promise promise, Exception error, Bundle value) {
      settle(promise, error, value);
   }

   public static void i(Promise promise, Exception error, Void value) {
      settle(promise, error, value);
   }

   public static void j(Promise promise, Exception error, Void value) {
      settle(promise, error, value);
   }

   public static void l(Promise promise, Exception error, Boolean value) {
      settle(promise, error, value);
   }

   public static void m(Promise promise, Exception error, Void value) {
      settle(promise, error, value);
   }

   public static void o(Promise promise, Exception error, Bundle value) {
      settle(promise, error, value);
   }

   public static void q(Promise promise, Exception error, Bundle value) {
      settle(promise, error, value);
   }

   public static void t(Promise promise, Exception error, Bundle value) {
      settle(promise, error, value);
   }

   public static void u(Promise promise, Exception error, Boolean value) {
      settle(promise, error, value);
   }

   public static void v(Promise promise, Exception error, Void value) {
      settle(promise, error, value);
   }

   public static void z(Promise promise, Exception error, Bundle value) {
      settle(promise, error, value);
   }
}
